/*
 * Gson reads each report status string into its constant via SerializedName. acceptedWithRebuke
 * keeps its camel case, and an unmatched string yields null.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName

enum class ApiCalendarDocumentFlowReportStatus {

    @SerializedName("error")
    Error, // Ошибка

    @SerializedName("declined")
    Declined, // Отклонена

    @SerializedName("sent")
    Sent, // Отправлена

    @SerializedName("accepted")
    Accepted, // Принята

    @SerializedName("acceptedWithRebuke")
    AcceptedWithRebuke, // Принята с замечаниями

    @SerializedName("editing")
    Editing // Редактирование
}
