/*
 * Request body carrying the subscription group changes under the "subscriptionChanges" key.
 */
package ru.brirolor.extern.network.model.pushSettings

import com.google.gson.annotations.SerializedName

data class ApiPushSettingsPatch(
    @SerializedName("subscriptionChanges")
    private val subscriptionChanges: List<ApiSubscriptionChangesPatch>
)
