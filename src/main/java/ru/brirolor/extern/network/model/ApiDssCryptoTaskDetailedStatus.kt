/*
 * Maps crypto-task progress URNs to enum constants through Gson; Canceled and
 * ExceededAttemptsCount are shorter than their URNs, so JSON matching relies on the annotations,
 * not the constant names.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiDssCryptoTaskDetailedStatus {

    @SerializedName("urn:crypt-task-progress:timeout")
    Timeout,

    @SerializedName("urn:crypt-task-progress:crashed")
    Crashed,

    @SerializedName("urn:crypt-task-progress:canceled-by-user")
    Canceled,

    @SerializedName("urn:crypt-task-progress:exceeded-confirmation-attempts-count")
    ExceededAttemptsCount
}
