/*
 * Names the error code strings of a check result, and Gson matches each constant by its
 * SerializedName string, not by the constant name.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiCheckDemandResultErrorCode {
  @SerializedName("0100100004") WrongSign,
  @SerializedName("0300300030") ElementNotFound,
  @SerializedName("0300300001") WrongDocumentScheme,
  @SerializedName("0400100005") OrganizationNotFound,
}
