/*
 * Gson maps the web access status strings "enabled" and "expired" here.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiWebAccessType {
    @SerializedName("enabled") Enabled,
    @SerializedName("expired") Expired
}
