/*
 * Gson model carrying portal session identifiers and a user id, each mapped to its JSON key and
 * nullable.
 */
package ru.brirolor.kmetrika.network.model.session

import com.google.gson.annotations.SerializedName

data class PortalSession(
    @SerializedName("authSid")
    val authSid: String?,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("portalUserId")
    val portalUserId: String?
)
