package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month

import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import org.threeten.bp.YearMonth

/**
 * Months of the calendar: the one shown, the one the pager started from and the loaded range.
 */
@Stable
interface MonthState {

    var currentMonth: YearMonth

    val initialMonth: YearMonth

    var maxVisibleMonth: YearMonth

    var minVisibleMonth: YearMonth

    companion object {

        /**
         * Saves the four months as text ("2024-05") and restores a DefaultMonthState.
         */
        val saver: Saver<MonthState, *> = listSaver(
            save = { state ->
                listOf(state.currentMonth, state.initialMonth, state.maxVisibleMonth, state.minVisibleMonth)
                    .map(YearMonth::toString)
            },
            restore = { months ->
                DefaultMonthState(
                    currentMonth = YearMonth.parse(months[0]),
                    initialMonth = YearMonth.parse(months[1]),
                    initialMaxVisibleMonth = YearMonth.parse(months[2]),
                    initialMinVisibleMonth = YearMonth.parse(months[3]),
                )
            },
        )
    }
}
