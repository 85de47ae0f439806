/*
 * Holds a crypto batch response: the overall task state plus task results keyed by string, both
 * null when absent from the JSON.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

data class ApiDssCryptoBatchResult(
    @SerializedName("taskState")
    val taskState: ApiDssCryptoTaskState?,
    @SerializedName("taskResults")
    val taskResults: Map<String, ApiCryptoTask>?
)
