package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the annotated names as JSON keys. deviceModel is the only non-null field.
 */
class ApiFeedback(
    @SerializedName("message") private val message: String?,
    rating: Int?,
    @SerializedName("contactInfo") private val contactInfo: String?,
    @SerializedName("clientVersion") private val clientVersion: String?,
    @SerializedName("clientOs") private val clientOs: String?,
    @SerializedName("deviceModel") private val deviceModel: String
) {
    // Stores the passed rating so it is sent with the feedback
    @SerializedName("rating") private val rating: Int? = rating
}
