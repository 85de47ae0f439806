/*
 * Gson maps the four docflow-state URNs to constants via SerializedName, each glossed in Russian.
 * An unmatched string deserializes to null.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName

enum class ApiDocumentFlowSuccessState {

    @SerializedName("urn:docflow-state:failed")
    Failed, // Неуспешно

    @SerializedName("urn:docflow-state:neutral")
    Neutral, // Нейтрально

    @SerializedName("urn:docflow-state:warning")
    Warning, // Требует внимания

    @SerializedName("urn:docflow-state:successful")
    Successful // Успешно
}
