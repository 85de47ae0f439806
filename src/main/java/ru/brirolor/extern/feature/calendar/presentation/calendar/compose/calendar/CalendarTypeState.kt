/*
 * Keeps the calendar's current CalendarType as Compose state. The saver persists only the enum
 * constant's name and restores it with valueOf into a new DefaultCalendarTypeState, so a saved
 * name must match an existing constant.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar

import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.CalendarType

@Stable
interface CalendarTypeState {

    var type: CalendarType

    companion object {

        /**
         * Сохраняет состояние [CalendarTypeState] по имени типа и восстанавливает его.
         */
        val saver: Saver<CalendarTypeState, String> = Saver(
            save = { state -> state.type.name },
            restore = {
                val type = CalendarType.valueOf(it)
                DefaultCalendarTypeState(type)
            },
        )
    }
}
