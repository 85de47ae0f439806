/*
 * Declares the calendar screen callbacks for paging around a month, sliding to a month, and day or
 * today clicks, plus a shared instance whose callbacks all do nothing.
 */
package ru.brirolor.extern.feature.calendar.domain.calendar.decompose

import org.threeten.bp.YearMonth
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day

interface CalendarComponent {

    fun loadPreviousPeriod(month: YearMonth)

    fun loadNextPeriod(month: YearMonth)
    /**
     * Has a default empty body, so implementers may leave it out.
     */
    fun onMonthSlide(month: YearMonth) = Unit

    fun onDayClick(day: Day)

    fun onTodayClick()

    companion object {
        // No-op component
        val empty: CalendarComponent = object : CalendarComponent {
            override fun loadPreviousPeriod(month: YearMonth) {}
            override fun loadNextPeriod(month: YearMonth) {}
            override fun onMonthSlide(month: YearMonth) {}
            override fun onDayClick(day: Day) {}
            override fun onTodayClick() {}
        }
    }
}
