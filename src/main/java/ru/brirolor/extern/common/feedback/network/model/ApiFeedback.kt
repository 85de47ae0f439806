/*
 * Request body for sending feedback, serialized by Gson under the SerializedName keys. Rating is
 * always null and clientOs is always "android", so only four values come from the caller.
 */
package ru.brirolor.extern.common.feedback.network.model

import com.google.gson.annotations.SerializedName

internal class ApiFeedback(
    message: String?,
    contactInfo: String?,
    clientVersion: String?,
    deviceModel: String,
) {
    @SerializedName("message") private val message: String? = message
    @SerializedName("rating") private val rating: Int? = null
    @SerializedName("contactInfo") private val contactInfo: String? = contactInfo
    @SerializedName("clientVersion") private val clientVersion: String? = clientVersion
    @SerializedName("clientOs") private val clientOs: String = "android"
    @SerializedName("deviceModel") private val deviceModel: String = deviceModel
}
