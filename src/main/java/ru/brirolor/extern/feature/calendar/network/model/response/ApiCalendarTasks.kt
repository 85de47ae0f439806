/*
 * Holds the top-level result of CalendarApi.getReports. Its tasks list contains ApiCalendarReports
 * entries, each pairing a deadline with its ApiCalendarForm list, alongside an organization total
 * and the ids that were not found. Gson fills it through the no-argument constructor, and the
 * lateinit lists throw on read if the response left them out.
 */
package ru.brirolor.extern.feature.calendar.network.model.response

import com.google.gson.annotations.SerializedName

class ApiCalendarTasks {
    /**
     * This field has no public getter, so only Gson mapping and this class's equals, hashCode and
     * toString read it.
     */
    @SerializedName("isOrganizationsMoreThanLimit")
    private var isOrganizationsMoreThanLimit: Boolean = false
    @SerializedName("notFoundOrganizationIds")
    lateinit var notFoundOrganizationIds: List<String>
        private set
    @SerializedName("tasks")
    lateinit var tasks: List<ApiCalendarReports>
        private set
    @SerializedName("totalOrganizationsCount")
    var totalOrganizationsCount: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarTasks) return false
        if (tasks != other.tasks) return false
        if (isOrganizationsMoreThanLimit != other.isOrganizationsMoreThanLimit) return false
        if (totalOrganizationsCount != other.totalOrganizationsCount) return false
        if (notFoundOrganizationIds != other.notFoundOrganizationIds) return false
        return true
    }

    /**
     * The flag contributes 1237 when false and 1231 when true, so two results that differ only in
     * the flag hash differently.
     */
    override fun hashCode(): Int {
        var result = tasks.hashCode()
        result = 31 * result + isOrganizationsMoreThanLimit.hashCode()
        result = 31 * result + totalOrganizationsCount
        result = 31 * result + notFoundOrganizationIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiCalendarTasks(tasks=$tasks, " +
                "isOrganizationsMoreThanLimit=$isOrganizationsMoreThanLimit, " +
                "totalOrganizationsCount=$totalOrganizationsCount, " +
                "notFoundOrganizationIds=$notFoundOrganizationIds)"
    }
}
