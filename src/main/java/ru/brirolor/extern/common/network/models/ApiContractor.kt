/*
 * Gson model that reads the JSON keys cuCode and cuName into nullable properties.
 */
package ru.brirolor.extern.common.network.models

import com.google.gson.annotations.SerializedName

class ApiContractor(
    @SerializedName("cuCode")
    val code: String? = null,
    @SerializedName("cuName")
    val name: String? = null
)
