/*
 * Bundles the four parts of the calendar's UI state into one immutable value, so screens can pass
 * them around together: the visible month, the chosen date, the visible week and the display type.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose

import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.CalendarTypeState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day.ChosenDateState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month.MonthState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week.WeekState

/**
 * As a data class, its equality and copy() use all four sub-states.
 */
data class CalendarState(
    val monthState: MonthState,
    val chosenDateState: ChosenDateState,
    val weekState: WeekState,
    val typeState: CalendarTypeState,
)
