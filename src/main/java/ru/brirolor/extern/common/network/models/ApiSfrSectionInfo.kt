/*
 * Gson data class describing a form by full and short name, period and correction, all optional
 * strings defaulting to null.
 */
package ru.brirolor.extern.common.network.models

import com.google.gson.annotations.SerializedName

data class ApiSfrSectionInfo(
    @SerializedName("formName")
    val formName: String? = null,
    @SerializedName("formShortName")
    val formShortName: String? = null,
    @SerializedName("period")
    val period: String? = null,
    @SerializedName("correction")
    val correction: String? = null
)
