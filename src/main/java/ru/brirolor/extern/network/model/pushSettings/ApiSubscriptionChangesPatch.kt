/*
 * One change in the push settings patch: a group id and whether that group is enabled.
 */
package ru.brirolor.extern.network.model.pushSettings

import com.google.gson.annotations.SerializedName

data class ApiSubscriptionChangesPatch(
    @SerializedName("subscriptionGroupId")
    private val subscriptionGroupId: String,
    @SerializedName("isEnabled")
    private val isEnabled: Boolean
)
