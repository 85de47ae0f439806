/*
 * Keeps a lazy month list and a shared MonthState in step in both directions. List position is
 * mapped to a month using index 25 as initialMonth. One flow scrolls the list when
 * MonthState.currentMonth changes elsewhere, and the other reports scrolled months to the
 * component. While the visible month is inside the loaded range, that second flow updates
 * currentMonth and asks for neighbouring periods near either edge.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month

import ru.brirolor.extern.feature.calendar.extensions.countMonthBetween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent

internal class MonthListState(
    val coroutineScope: CoroutineScope,
    val initialMonth: YearMonth,
    val monthState: MonthState,
    val listState: LazyListState,
    val component: CalendarComponent,
) {

    // Производим вычисление видимого месяца на основе изначального и стейта листа
    // с помощью делегата derivedStateOf избавляемся от лишних рекомпозиций
    val currentlyVisibleMonth: YearMonth by derivedStateOf {
        // For example, firstVisibleItemIndex 27 gives initialMonth plus two months, and index 25
        // gives initialMonth itself.
        initialMonth.plusMonths((listState.firstVisibleItemIndex - 25).toLong())
    }

    /*
    * Добавляем слушатель изменения текущего месяца охвата у календаря
    * в случае если он не совпадает с видимым месяцем, то необходимо
    * прокрутить лист к этому месяцу
    * */
    init {
        snapshotFlow { monthState.currentMonth }
            .onEach { monthOfRange ->
                if (monthOfRange != currentlyVisibleMonth) { // Прокручиваем лист к месяцу охвата
                    val monthBetween = countMonthBetween(initialMonth, monthOfRange)
                    coroutineScope.launch {
                        // Converts the month distance back to an item index with the same offset
                        // of 25 used by currentlyVisibleMonth. The call runs in a launched
                        // coroutine because scrollToItem is a suspend function.
                        listState.scrollToItem((25 - monthBetween).toInt())
                    }
                }
            }
            .launchIn(coroutineScope)

        snapshotFlow { currentlyVisibleMonth }
            .onEach { visibleMonth ->
                val visibleMonthLowerThanRange = visibleMonth < monthState.minVisibleMonth
                val visibleMonthHigherThanRange = visibleMonth > monthState.maxVisibleMonth

                // The component is notified even when the visible month is outside the loaded
                // range.
                if (monthState.currentMonth != visibleMonth) {
                    component.onMonthSlide(visibleMonth)
                }

                // currentMonth only changes while the visible month stays within
                // minVisibleMonth..maxVisibleMonth.
                if (!visibleMonthLowerThanRange && !visibleMonthHigherThanRange) {
                    monthState.currentMonth = visibleMonth

                    // Подгружаем соседний период, когда видимый месяц близок к границе загруженного диапазона
                    if (countMonthBetween(monthState.maxVisibleMonth, visibleMonth) <= 1) {
                        component.loadNextPeriod(monthState.maxVisibleMonth)
                    }

                    if (countMonthBetween(visibleMonth, monthState.minVisibleMonth) <= 1) {
                        component.loadPreviousPeriod(monthState.minVisibleMonth)
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Only monthState and listState decide equality, while the scope, initialMonth and component
     * are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MonthListState

        if (monthState != other.monthState) return false
        if (listState != other.listState) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal instances get equal hash codes.
        var result = monthState.hashCode()
        result = 31 * result + listState.hashCode()
        return result
    }

}
