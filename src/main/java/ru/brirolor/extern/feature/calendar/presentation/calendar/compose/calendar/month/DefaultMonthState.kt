/*
 * Holds a calendar's month bounds in Compose snapshot state, so composables that read a property
 * recompose when it changes. The current, maximum and minimum visible months can be written, while
 * the initial month is exposed read-only and keeps its constructor value. Each setter skips writes
 * of an equal value.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month

import androidx.compose.runtime.mutableStateOf
import org.threeten.bp.YearMonth

internal class DefaultMonthState(
    currentMonth: YearMonth,
    initialMonth: YearMonth,
    initialMaxVisibleMonth: YearMonth,
    initialMinVisibleMonth: YearMonth,
) : MonthState {

    private val currentMonthState = mutableStateOf(currentMonth)
    private val maxVisibleMonthState = mutableStateOf(initialMaxVisibleMonth)
    private val minVisibleMonthState = mutableStateOf(initialMinVisibleMonth)
    private val initialMonthState = mutableStateOf(initialMonth)

    override var currentMonth: YearMonth
        get() = currentMonthState.value
        set(value) {
            // Writes happen only when the value differs, and the same guard is repeated in every
            // setter.
            if (value != currentMonthState.value) {
                currentMonthState.value = value
            }
        }

    /**
     * Only a getter exists, so nothing in this class changes the initial month.
     */
    override val initialMonth: YearMonth
        get() = initialMonthState.value

    override var maxVisibleMonth: YearMonth
        get() = maxVisibleMonthState.value
        set(value) {
            if (value != maxVisibleMonthState.value) {
                maxVisibleMonthState.value = value
            }
        }

    override var minVisibleMonth: YearMonth
        get() = minVisibleMonthState.value
        set(value) {
            if (value != minVisibleMonthState.value) {
                minVisibleMonthState.value = value
            }
        }
}
