package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import org.threeten.bp.LocalDate

/**
 * The week pager's days in Compose state: the day it started from and the day whose week is shown.
 */
@Stable
class DefaultWeekState(
    override val initialWeekDay: LocalDate,
    currentWeekDay: LocalDate,
) : WeekState {

    private val currentWeekDayState = mutableStateOf(currentWeekDay)

    override var currentWeekDay: LocalDate
        get() = currentWeekDayState.value
        set(value) {
            if (value != currentWeekDayState.value) {
                currentWeekDayState.value = value
            }
        }
}
