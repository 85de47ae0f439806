/*
 * Gson data class holding a surname, name and patronymic, each nullable and defaulting to null.
 */
package ru.brirolor.extern.common.network.models

import com.google.gson.annotations.SerializedName

data class ApiFio(
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("patronymic")
    val patronymic: String? = null
)
