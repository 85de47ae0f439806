/*
 * Reads the server's reply to a push-token registration. Its only field says whether the user has
 * an SMS subscription, and equality and hashing use that one flag.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiRegisterPushTokenResponse {

    /**
     * Gson overwrites only fields present in the JSON, so if the key is missing the field keeps
     * its initializer value, false.
     */
    @SerializedName("hasSmsSubscription")
    val hasSmsSubscription: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiRegisterPushTokenResponse) {
            return false
        }
        return hasSmsSubscription == other.hasSmsSubscription
    }

    override fun hashCode(): Int {
        return hasSmsSubscription.hashCode()
    }

    override fun toString(): String {
        return "ApiRegisterPushTokenResponse(" +
            "hasSmsSubscription=$hasSmsSubscription" +
            ")"
    }
}
