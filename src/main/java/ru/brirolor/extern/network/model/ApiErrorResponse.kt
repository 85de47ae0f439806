/*
 * Carries the error type from a failed account request's JSON body. The type is null when the key
 * is absent. Equality and hashing depend only on that type.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.feature.account.network.ApiErrorAccountResponseType

class ApiErrorResponse {

    @SerializedName("type")
    val type: ApiErrorAccountResponseType? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiErrorResponse) {
            return false
        }
        return type == other.type
    }

    override fun hashCode(): Int {
        // A null type hashes to 0, matching equals, where two null types are equal.
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiErrorResponse(" +
            "type=$type" +
            ")"
    }

}
