/*
 * Backs CalendarTypeState with one mutableStateOf, so composables that read type recompose when a
 * different type is set.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar

import androidx.compose.runtime.mutableStateOf

import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.CalendarType

class DefaultCalendarTypeState(
    type: CalendarType,
) : CalendarTypeState {

    private val typeState = mutableStateOf(type)

    override var type: CalendarType
        get() = typeState.value
        set(value) {
            // An equal value is ignored, so no state write happens.
            if (value != type) {
                typeState.value = value
            }
        }
}
