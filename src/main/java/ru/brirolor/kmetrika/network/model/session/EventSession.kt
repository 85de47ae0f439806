/*
 * Gson model pairing an optional custom session id with an optional portal session; both may be
 * null.
 */
package ru.brirolor.kmetrika.network.model.session

import com.google.gson.annotations.SerializedName

data class EventSession(
    @SerializedName("customSessionId")
    val customSessionId: String?,
    @SerializedName("portalSession")
    val portalSession: PortalSession?
)
