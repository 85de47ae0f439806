/*
 * Holds one crypto task result: a string value and optional links, each null when missing from the
 * JSON.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiDssCryptoTaskResult {

    @SerializedName("links")
    val links: List<ApiLink>? = null

    @SerializedName("value")
    val value: String? = null
}
