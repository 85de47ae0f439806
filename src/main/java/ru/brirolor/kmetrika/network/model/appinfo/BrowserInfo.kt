/*
 * Wraps a single user agent string, serialized under userAgent. equals, hashCode and toString all
 * derive from that one string, so two instances with the same agent compare and hash equal.
 */
package ru.brirolor.kmetrika.network.model.appinfo

import com.google.gson.annotations.SerializedName

internal class BrowserInfo(
    @SerializedName("userAgent")
    private val userAgent: String
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BrowserInfo -> false
            userAgent != other.userAgent -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return userAgent.hashCode()
    }

    override fun toString(): String {
        return "BrowserInfo(" +
                "userAgent=$userAgent)"
    }
}
