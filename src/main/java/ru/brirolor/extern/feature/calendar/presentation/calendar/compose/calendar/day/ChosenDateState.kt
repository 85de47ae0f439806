package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day

import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import org.threeten.bp.LocalDate

/**
 * Состояние активной даты.
 */
@Stable
interface ChosenDateState {

    /**
     * The date is saved as an epoch-day count; for example, 1970-01-02 saves as 1. Restore always
     * builds a new DefaultChosenDateState.
     */
    var date: LocalDate

    companion object {

        /**
         * Сохраняет состояние [ChosenDateState] как номер дня от эпохи и восстанавливает его.
         */
        val saver: Saver<ChosenDateState, Long> = Saver(
            save = { state -> state.date.toEpochDay() },
            restore = {
                val date = LocalDate.ofEpochDay(it)
                DefaultChosenDateState(date)
            },
        )
    }
}
