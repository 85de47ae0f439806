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
    // The passed rating is not stored; this field is always sent as null
    @SerializedName("rating") private val rating: Int? = null
}
