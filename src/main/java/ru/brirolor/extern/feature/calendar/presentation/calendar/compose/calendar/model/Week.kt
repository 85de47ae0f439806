/*
 * Groups a week's days with a first-week flag. Equality is written out by hand, so two weeks are
 * equal when both the flag and the day lists match.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model

class Week(
    val days: List<Day>,
    val isFirstWeekOfTheMonth: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Week) return false
        if (isFirstWeekOfTheMonth != other.isFirstWeekOfTheMonth) return false
        return days == other.days
    }

    /**
     * Combines both fields with the usual 31 multiplier, so equal weeks give equal hashes.
     */
    override fun hashCode(): Int = isFirstWeekOfTheMonth.hashCode() * 31 + days.hashCode()

    override fun toString(): String = "Week(isFirstWeekOfTheMonth=$isFirstWeekOfTheMonth, days=$days)"
}
