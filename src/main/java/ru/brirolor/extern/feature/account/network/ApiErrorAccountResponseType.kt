package ru.brirolor.extern.feature.account.network

import com.google.gson.annotations.SerializedName

/**
 * Why the server refused an account's call with 403: the "type" of its error body, in the wire
 * names of the older ApiErrorResponseType ("no-access-…").
 */
enum class ApiErrorAccountResponseType {
    @SerializedName("no-access-extern-account") NoAccessExternAccount,
    @SerializedName("no-access-role") NoAccessRole,
    @SerializedName("no-access-service") NoAccessService
}
