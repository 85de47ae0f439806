/*
 * Models one docflow row of a calendar listing. Gson fills it from JSON, and any missing key falls
 * back to a non-null default, so readers never see null except for recipient. The class supplies
 * value equals, hashCode and toString over all eight fields, which lets ApiCalendarDocumentFlows
 * compare and hash whole lists element by element.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/**
 * sendDate defaults to OffsetDateTime.now(), taken when the constructor runs, so a row without
 * sendDate gets its parse time. reportStatus defaults to the first declared constant, so that enum
 * needs at least one value.
 */
class ApiCalendarDocumentFlow(
    @SerializedName("docflowId")
    val id: String = "",
    @SerializedName("organizationShortName")
    val organizationShortName: String = "",
    @SerializedName("formShortName")
    val formShortName: String = "",
    @SerializedName("recipient")
    val recipient: String? = null,
    @SerializedName("sendDate")
    val sendDate: OffsetDateTime = OffsetDateTime.now(),
    @SerializedName("correctionNumber")
    val correctionNumber: Int = 0,
    @SerializedName("reportStatus")
    val reportStatus: ApiCalendarDocumentFlowReportStatus = ApiCalendarDocumentFlowReportStatus.values()[0],
    @SerializedName("titles")
    val titles: ApiCalendarDocumentFlowTitles = ApiCalendarDocumentFlowTitles()
) {

    /**
     * sendDate uses OffsetDateTime equality, which compares both the local time and the offset, so
     * one instant written with two different offsets counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarDocumentFlow) return false

        if (id != other.id) return false
        if (organizationShortName != other.organizationShortName) return false
        if (formShortName != other.formShortName) return false
        if (recipient != other.recipient) return false
        if (sendDate != other.sendDate) return false
        if (correctionNumber != other.correctionNumber) return false
        if (reportStatus != other.reportStatus) return false
        if (titles != other.titles) return false

        return true
    }

    /**
     * correctionNumber is added as a raw Int. It is then multiplied by 31 twice more, so flows
     * that differ only by correctionNumber 1 versus 2 end up 961 apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + organizationShortName.hashCode()
        result = 31 * result + formShortName.hashCode()
        result = 31 * result + (recipient?.hashCode() ?: 0)
        result = 31 * result + sendDate.hashCode()
        result = 31 * result + correctionNumber
        result = 31 * result + reportStatus.hashCode()
        result = 31 * result + titles.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiCalendarDocumentFlow(" +
                "id=$id, " +
                "organizationShortName=$organizationShortName, " +
                "formShortName=$formShortName, " +
                "recipient=$recipient, " +
                "sendDate=$sendDate, " +
                "correctionNumber=$correctionNumber, " +
                "reportStatus=$reportStatus, " +
                "titles=$titles" +
                ")"
    }
}
