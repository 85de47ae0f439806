/*
 * Holds the push settings response parsed by Gson, a list of subscription blocks; equality and
 * hashing follow that list.
 */
package ru.brirolor.extern.network.model.pushSettings

import com.google.gson.annotations.SerializedName

class ApiPushSettings {
    @SerializedName("subscriptionsBlocks")
    lateinit var subscriptions: List<ApiSubscriptions>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiPushSettings) return false
        return subscriptions == other.subscriptions
    }

    /**
     * Throws if Gson never set subscriptions because the key was missing.
     */
    override fun hashCode(): Int = subscriptions.hashCode()

    override fun toString(): String = "ApiPushSettings(subscriptions=$subscriptions)"
}
