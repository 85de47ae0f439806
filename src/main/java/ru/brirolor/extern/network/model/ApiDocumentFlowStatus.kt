/*
 * Maps the common document-flow status URNs in JSON to enum constants through Gson's serialized
 * names, one constant per URN.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the exact URN string, and a value not listed here deserializes to null rather than
 * failing.
 */
enum class ApiDocumentFlowStatus {

    @SerializedName("urn:docflow-common-status:sent")
    Sent,

    @SerializedName("urn:docflow-common-status:arrived")
    Arrived,

    @SerializedName("urn:docflow-common-status:delivered")
    Delivered,

    @SerializedName("urn:docflow-common-status:received")
    Received,

    @SerializedName("urn:docflow-common-status:processed")
    Processed,

    @SerializedName("urn:docflow-common-status:response-arrived")
    ResponseArrived,

    @SerializedName("urn:docflow-common-status:response-processed")
    ResponseProcessed,

    @SerializedName("urn:docflow-common-status:finished")
    Finished
}
