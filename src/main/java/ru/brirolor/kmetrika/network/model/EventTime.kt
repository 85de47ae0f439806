/*
 * Pairs the moment an event happened on the client with the optional moment it was sent,
 * serialized under clientTime and sendFromClientTime. Equality and hashing cover both values.
 */
package ru.brirolor.kmetrika.network.model

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

internal class EventTime(
    @SerializedName("clientTime")
    private val clientTime: OffsetDateTime,
    @SerializedName("sendFromClientTime")
    private val sendFromClientTime: OffsetDateTime?
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EventTime -> false
            clientTime != other.clientTime -> false
            sendFromClientTime != other.sendFromClientTime -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = clientTime.hashCode()
        // sendFromClientTime may be null; Kotlin's Any?.hashCode() returns 0 for null, so a
        // missing send time hashes without throwing.
        result = 31 * result + sendFromClientTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTime(" +
                "clientTime=$clientTime, " +
                "sendFromClientTime=$sendFromClientTime)"
    }
}
