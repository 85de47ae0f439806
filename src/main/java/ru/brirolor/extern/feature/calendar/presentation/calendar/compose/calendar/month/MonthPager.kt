/*
 * Shows a horizontally snapping row of calendar months, 50 pages around an initial month, one
 * month per screen width. MonthPager turns each page index into a month and draws only months
 * inside the month state's visible bounds. The first and last of those bounds carry the request
 * state of the next or previous period. PageContentByRequestState turns that request state into a
 * loading month and an error flag for MonthContent. A remembered MonthListState ties the list
 * state, coroutine scope, month state and component together.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month

import ru.brirolor.extern.feature.calendar.extensions.countMonthBetween
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier


import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.RequestState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.LoadingDirection

@Composable
internal fun MonthPager(
    monthState: MonthState,
    chosenDate: LocalDate,
    initialMonth: YearMonth,
    showAdjacentMonths: Boolean,
    today: LocalDate,
    component: CalendarComponent,
    datesWithTasks: List<LocalDate>,
    calendarRequestState: CalendarRequestStates,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // 25 pages on each side of the initial month, 50 pages in total
    val calendarState = rememberLazyListState(
        monthState.currentMonth.countMonthBetween(initialMonth).toInt() + 25
    )
    // Snapping makes each fling settle on a whole page, so the row always stops on a single month.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = calendarState)
    // `remember` has no keys, so this object is built once from the first values of initialMonth,
    // monthState, calendarState and component, and keeps them across recompositions.
    val monthListState = remember {
        MonthListState(
            coroutineScope = coroutineScope,
            initialMonth = initialMonth,
            monthState = monthState,
            listState = calendarState,
            component = component
        )
    }

    LazyRow(
        state = calendarState,
        flingBehavior = flingBehavior,
        modifier = modifier,
        userScrollEnabled = isEnabled,
        verticalAlignment = Alignment.Top
    ) {
        // The index maps as initialMonth plus (it - 25) months. Index 0 is 25 months earlier,
        // index 25 is the initial month, and index 49 is 24 months later.
        items(50) {
            val month = monthListState.initialMonth
                .plusMonths((it - 25).toLong())
            // Pages outside minVisibleMonth..maxVisibleMonth emit nothing, so they stay as empty
            // slots in the row.
            if (month in monthState.minVisibleMonth..monthState.maxVisibleMonth) {
                // Only the two edge months get a request state. If the min and max are the same
                // month, the max check runs first, so that page shows the next-period state with
                // Next.
                val (requestState, loadingDirection) = when {
                    month == monthState.maxVisibleMonth -> Pair(
                        calendarRequestState.nextPeriod,
                        LoadingDirection.Next
                    )

                    month == monthState.minVisibleMonth -> Pair(
                        calendarRequestState.previousPeriod,
                        LoadingDirection.Previous
                    )

                    else -> Pair(null, null)
                }
                // fillParentMaxWidth makes each page as wide as the LazyRow. Together with
                // snapping, this shows exactly one month at a time.
                PageContentByRequestState(
                    today = today,
                    pageMonth = month,
                    showAdjacentMonths = showAdjacentMonths,
                    chosenDate = chosenDate,
                    datesWithTasks = datesWithTasks,
                    requestState = requestState,
                    loadingDirection = loadingDirection,
                    component = component,
                    modifier = Modifier.fillParentMaxWidth()
                )
            }
        }
    }
}

@Composable
private fun PageContentByRequestState(
    today: LocalDate,
    pageMonth: YearMonth,
    showAdjacentMonths: Boolean,
    chosenDate: LocalDate,
    datesWithTasks: List<LocalDate>,
    component: CalendarComponent,
    requestState: RequestState?,
    loadingDirection: LoadingDirection?,
    modifier: Modifier = Modifier
) {
    val (loadingMonth, loadingProgress) = when (requestState) {
        // Only a running load passes the page month as loadingMonth, so its days shimmer. An error
        // sets just the flag that shows the retry row.
        RequestState.Loading -> Pair(pageMonth, false)
        // The second value, loadingProgress, is passed to MonthContent as isLoadingError.
        RequestState.Error -> Pair(null, true)
        // A middle page (null) and an idle edge page both draw plain days, with no shimmer and no
        // retry row.
        null, RequestState.NoLoading -> Pair(null, false)
    }
    MonthContent(
        today = today,
        month = pageMonth,
        showAdjacentMonths = showAdjacentMonths,
        chosenDate = chosenDate,
        datesWithTasks = datesWithTasks,
        loadingDirection = loadingDirection,
        component = component,
        loadingMonth = loadingMonth,
        isLoadingError = loadingProgress,
        modifier = modifier
    )
}
