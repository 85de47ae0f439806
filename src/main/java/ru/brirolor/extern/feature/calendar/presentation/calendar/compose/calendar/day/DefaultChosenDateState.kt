/*
 * Keeps the chosen LocalDate in a single Compose mutable state. Reads of date go through that
 * state, so readers recompose when it changes.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import org.threeten.bp.LocalDate

/**
 * Стандартное состояние, хранящее дату, активную в данный момент.
 */
@Stable
class DefaultChosenDateState(
    day: LocalDate,
) : ChosenDateState {

    private val selectedDayState = mutableStateOf(day)

    override var date: LocalDate
        get() = selectedDayState.value
        set(value) {
            // Assigning the same date is ignored, so no state write happens.
            if (value != date) {
                selectedDayState.value = value
            }
        }
}
