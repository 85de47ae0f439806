/*
 * Gson reads each crypto-task-progress URN string from JSON into one of these constants and writes
 * the same URN back.
 */
package ru.brirolor.extern.common.network.models.dssCrypto

import com.google.gson.annotations.SerializedName

enum class ApiDssCryptoTaskDetailedStatus {
    @SerializedName("urn:crypt-task-progress:timeout")
    Timeout,

    @SerializedName("urn:crypt-task-progress:crashed")
    Crashed,

    /**
     * The wire value canceled-by-user maps to the shorter name Canceled.
     */
    @SerializedName("urn:crypt-task-progress:canceled-by-user")
    Canceled,

    @SerializedName("urn:crypt-task-progress:exceeded-confirmation-attempts-count")
    ExceededAttemptsCount,
}
