/*
 * Wraps the task id returned by a crypto request; it stays null when the JSON omits taskId.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiDssCryptoResponse {

    @SerializedName("taskId")
    val taskId: String? = null
}
