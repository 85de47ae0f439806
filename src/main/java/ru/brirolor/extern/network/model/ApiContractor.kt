/*
 * Sender or recipient party, where the JSON keys cuCode and cuName are read into code and name.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiContractor(
  @SerializedName("cuCode") val code: String?,
  @SerializedName("cuName") val name: String?,
)
