/*
 * Keeps a lazy list of weeks in step with the selected week and the month pager.
 * currentlyVisibleWeek turns the list position into a week date. From construction on, one
 * collector scrolls the list when weekState's day leaves that week. A second collector acts once
 * scrolling rests on a whole week inside the visible month range: it asks the component to load
 * adjacent periods, updates monthState.currentMonth and reports month changes.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week

import ru.brirolor.extern.feature.calendar.extensions.getYearMonth
import ru.brirolor.extern.feature.calendar.extensions.getStartDateWeek
import ru.brirolor.extern.feature.calendar.extensions.getEndDateWeek
import ru.brirolor.extern.feature.calendar.extensions.countWeekBetween
import ru.brirolor.extern.feature.calendar.extensions.countMonthBetween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day.ChosenDateState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month.MonthState

class WeekListState(
    private val coroutineScope: CoroutineScope,
    val initialStartWeekDay: LocalDate,
    private val chosenDateState: ChosenDateState,
    private val weekState: WeekState,
    private val monthState: MonthState,
    private val listState: LazyListState,
    private val component: CalendarComponent
) {

    // The week of initialStartWeekDay sits at list index 125
    val currentlyVisibleWeek: Pair<LocalDate, Int> by derivedStateOf {
        // For example, a first visible index of 127 gives delta 2, the week two weeks after
        // initialStartWeekDay, and index 120 gives five weeks before.
        val delta = listState.firstVisibleItemIndex - 125
        val date = initialStartWeekDay.plusWeeks(delta.toLong())
        val scroll = listState.firstVisibleItemScrollOffset
        Pair(date, scroll)
    }

    private fun moveToWeek(date: LocalDate) {
        val delta = countWeekBetween(initialStartWeekDay, date)
        coroutineScope.launch {
            // scrollToItem suspends, so it is launched in the scope, and it jumps to the item
            // without animation.
            listState.scrollToItem((125 - delta).toInt())
        }
    }

    init {
        snapshotFlow { weekState.currentWeekDay }
            .onEach { weekDay ->
                if (weekDay.getStartDateWeek() != currentlyVisibleWeek.first.getStartDateWeek()) {
                    moveToWeek(weekDay)
                }
            }
            .launchIn(coroutineScope)

        snapshotFlow { currentlyVisibleWeek }
            .onEach { (date, scroll) ->
                val isBefore = date.getStartDateWeek().getYearMonth() < monthState.minVisibleMonth
                val isAfter = date.getEndDateWeek().getYearMonth() > monthState.maxVisibleMonth
                // Frames in mid-scroll, and weeks whose months fall outside
                // minVisibleMonth..maxVisibleMonth, are ignored.
                if (scroll == 0 && !isBefore && !isAfter) {
                    val monthInPager = monthState.currentMonth
                    val maxMonth = monthState.maxVisibleMonth
                    val endWeekDate = date.getEndDateWeek().getYearMonth()
                    // The next period is requested when the pager month is before the week's end
                    // month and countMonthBetween(maxVisibleMonth, that month) is exactly 1.
                    if (
                        monthInPager < endWeekDate &&
                        countMonthBetween(maxMonth, endWeekDate) == 1L
                    ) component.loadNextPeriod(endWeekDate)

                    val currentMonth = monthState.currentMonth
                    val minMonth = monthState.minVisibleMonth
                    val weekStartMonth = date.getStartDateWeek().getYearMonth()
                    // This mirrors the check above, using the week's start month and
                    // minVisibleMonth.
                    if (
                        currentMonth > weekStartMonth &&
                        countMonthBetween(weekStartMonth, minMonth) == 1L
                    ) component.loadPreviousPeriod(weekStartMonth)

                    // The month is snapshotted after the load calls, so onMonthSlide fires only on
                    // a real change.
                    val oldMonth = monthState.currentMonth
                    val offset = countWeekBetween(date, chosenDateState.date)
                    // If the chosen date lies in this week, the month follows the chosen date.
                    // Otherwise it follows the week's start month.
                    when {
                        offset == 0L -> {
                            monthState.currentMonth = chosenDateState.date.getYearMonth()
                        }
                        monthState.currentMonth != date.getStartDateWeek().getYearMonth() -> {
                            monthState.currentMonth = date.getStartDateWeek().getYearMonth()
                        }
                    }

                    if (oldMonth != monthState.currentMonth) {
                        component.onMonthSlide(monthState.currentMonth)
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Only weekState and listState take part in equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeekListState

        if (weekState != other.weekState) return false
        if (listState != other.listState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weekState.hashCode()
        result = 31 * result + listState.hashCode()
        return result
    }
}
