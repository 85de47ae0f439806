/*
 * Gson deserializes document flow common-status URNs into constants through SerializedName, and
 * Russian comments gloss each status. Matching is on the whole string, so a value lacking the
 * urn:docflow-common-status: prefix maps to no constant.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName

enum class ApiDocumentFlowStatus {

    @SerializedName("urn:docflow-common-status:sent")
    Sent, // отправлен

    @SerializedName("urn:docflow-common-status:arrived")
    Arrived, // поступил

    @SerializedName("urn:docflow-common-status:delivered")
    Delivered, // доставлен

    @SerializedName("urn:docflow-common-status:received")
    Received, // получен

    @SerializedName("urn:docflow-common-status:processed")
    Processed, // обработан

    @SerializedName("urn:docflow-common-status:response-arrived")
    ResponseArrived, // Пришёл ответ

    @SerializedName("urn:docflow-common-status:response-processed")
    ResponseProcessed, // Обработан ответ

    @SerializedName("urn:docflow-common-status:finished")
    Finished, // Завершён
}
