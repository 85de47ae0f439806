/*
 * Carries the two display strings for a form's deadline and period, filled by Gson; equality and
 * hashing use both strings.
 */
package ru.brirolor.extern.feature.calendar.network.model.response

import com.google.gson.annotations.SerializedName

class ApiCalendarFormTitles {

    @SerializedName("deadlineTitle")
    lateinit var deadlineTitle: String
        private set
    @SerializedName("periodTitle")
    lateinit var periodTitle: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarFormTitles) return false
        if (deadlineTitle != other.deadlineTitle) return false
        if (periodTitle != other.periodTitle) return false
        return true
    }

    /**
     * For example, deadlineTitle "a" (hash 97) and periodTitle "b" (hash 98) give 31*97+98 = 3105.
     */
    override fun hashCode(): Int = 31 * deadlineTitle.hashCode() + periodTitle.hashCode()

    override fun toString(): String {
        return "ApiCalendarFormTitles(deadlineTitle=$deadlineTitle, periodTitle=$periodTitle)"
    }
}
