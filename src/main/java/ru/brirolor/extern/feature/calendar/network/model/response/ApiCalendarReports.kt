/*
 * Pairs one deadline with its list of ApiCalendarForm entries, as one element of
 * ApiCalendarTasks.tasks; equality compares the deadline and then the forms element by element in
 * order.
 */
package ru.brirolor.extern.feature.calendar.network.model.response

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

class ApiCalendarReports {
    @SerializedName("deadline")
    lateinit var deadline: OffsetDateTime
        private set
    @SerializedName("forms")
    lateinit var forms: List<ApiCalendarForm>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarReports) return false
        if (deadline != other.deadline) return false
        if (forms != other.forms) return false
        return true
    }

    /**
     * OffsetDateTime equality includes the offset, so the same instant written with two different
     * offsets makes unequal reports.
     */
    override fun hashCode(): Int = 31 * deadline.hashCode() + forms.hashCode()

    override fun toString(): String {
        return "ApiCalendarReports(deadline=$deadline, forms=$forms)"
    }
}
