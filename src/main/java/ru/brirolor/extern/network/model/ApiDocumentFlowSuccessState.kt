/*
 * Maps the four document-flow state URNs to enum constants; Gson converts each listed URN string,
 * and an unknown string becomes null.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiDocumentFlowSuccessState {

    @SerializedName("urn:docflow-state:failed")
    Failed,

    @SerializedName("urn:docflow-state:neutral")
    Neutral,

    @SerializedName("urn:docflow-state:warning")
    Warning,

    @SerializedName("urn:docflow-state:successful")
    Successful
}
