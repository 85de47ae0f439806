/*
 * Maps one form entry of the calendar response: names, id, period, periodicity, the organizations
 * it applies to, display titles and per-status counters. Gson fills it through the no-argument
 * constructor, and the private setters keep it read-only to other code. equals, hashCode and
 * toString cover every field, so forms can be compared and logged as values.
 */
package ru.brirolor.extern.feature.calendar.network.model.response

import com.google.gson.annotations.SerializedName

import ru.brirolor.extern.common.network.models.organization.ApiOrganization

class ApiCalendarForm {
    /**
     * Like the other lateinit fields here, this stays unset if the JSON omits it or sends null.
     * Any read then throws UninitializedPropertyAccessException, including the reads inside
     * equals, hashCode and toString.
     */
    @SerializedName("formFullName")
    lateinit var formFullName: String
        private set
    @SerializedName("formShortName")
    lateinit var formShortName: String
        private set
    /**
     * The Int fields default to 0, so a missing key reads as 0 instead of failing.
     */
    @SerializedName("id")
    var id: Int = 0
        private set
    @SerializedName("organizations")
    lateinit var organizations: List<ApiOrganization>
        private set
    /**
     * This and periodYear match the periodNumber and periodYear query parameters of
     * CalendarApi.getDocumentFlows.
     */
    @SerializedName("periodNumber")
    var periodNumber: Int = 0
        private set
    @SerializedName("periodYear")
    var periodYear: Int = 0
        private set
    @SerializedName("periodicity")
    lateinit var periodicity: String
        private set
    @SerializedName("titles")
    lateinit var titles: ApiCalendarFormTitles
        private set
    /**
     * The total counters are taken as sent in the response and are not recomputed from
     * organizations here.
     */
    @SerializedName("totalDeclinedCount")
    var totalDeclinedCount: Int = 0
        private set
    @SerializedName("totalNotSentAfterDeadlineCount")
    var totalNotSentAfterDeadlineCount: Int = 0
        private set
    @SerializedName("totalNotSentCount")
    var totalNotSentCount: Int = 0
        private set
    @SerializedName("totalRebukeCount")
    var totalRebukeCount: Int = 0
        private set
    @SerializedName("totalSentCount")
    var totalSentCount: Int = 0
        private set
    @SerializedName("totalSuccessCount")
    var totalSuccessCount: Int = 0
        private set

    /**
     * Compares organizations first, then the scalar fields, then titles; the organizations list
     * matches element by element in order, using ApiOrganization's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarForm) return false
        if (organizations != other.organizations) return false
        if (formFullName != other.formFullName) return false
        if (formShortName != other.formShortName) return false
        if (id != other.id) return false
        if (periodicity != other.periodicity) return false
        if (periodYear != other.periodYear) return false
        if (periodNumber != other.periodNumber) return false
        if (totalNotSentCount != other.totalNotSentCount) return false
        if (totalSentCount != other.totalSentCount) return false
        if (totalSuccessCount != other.totalSuccessCount) return false
        if (totalDeclinedCount != other.totalDeclinedCount) return false
        if (totalRebukeCount != other.totalRebukeCount) return false
        if (totalNotSentAfterDeadlineCount != other.totalNotSentAfterDeadlineCount) return false
        if (titles != other.titles) return false
        return true
    }

    /**
     * Follows the equals order with factor 31, and Int fields are added directly: with running
     * result r and id 5, the step gives 31*r+5, and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = organizations.hashCode()
        result = 31 * result + formFullName.hashCode()
        result = 31 * result + formShortName.hashCode()
        result = 31 * result + id
        result = 31 * result + periodicity.hashCode()
        result = 31 * result + periodYear
        result = 31 * result + periodNumber
        result = 31 * result + totalNotSentCount
        result = 31 * result + totalSentCount
        result = 31 * result + totalSuccessCount
        result = 31 * result + totalDeclinedCount
        result = 31 * result + totalRebukeCount
        result = 31 * result + totalNotSentAfterDeadlineCount
        result = 31 * result + titles.hashCode()
        return result
    }

    /**
     * Lists every field, nesting the toString output of the organizations and of titles.
     */
    override fun toString(): String {
        return "ApiCalendarForm(organizations=$organizations, formFullName=$formFullName," +
                " formShortName=$formShortName, id=$id, periodicity=$periodicity," +
                " periodYear=$periodYear, periodNumber=$periodNumber, " +
                "totalNotSentCount=$totalNotSentCount, totalSentCount=$totalSentCount," +
                " totalSuccessCount=$totalSuccessCount, totalDeclinedCount=$totalDeclinedCount," +
                " totalRebukeCount=$totalRebukeCount, " +
                "totalNotSentAfterDeadlineCount=$totalNotSentAfterDeadlineCount, titles=$titles)"
    }
}
