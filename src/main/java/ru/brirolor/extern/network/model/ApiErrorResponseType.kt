/*
 * Gson maps the server's error type strings to these constants when parsing error responses.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiErrorResponseType {
    @SerializedName("no-access-billing-account") NoAccessBillingAccount,
    @SerializedName("no-access-extern-account") NoAccessExternAccount
}
