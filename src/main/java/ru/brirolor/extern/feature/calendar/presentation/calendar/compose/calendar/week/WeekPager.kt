/*
 * Renders a horizontally swipeable strip of calendar weeks and marks the weeks at the edges of the
 * loaded month range with loading or error states. WeekPager lays out 250 fixed slots in a
 * snapping LazyRow and maps each slot index to a week counted from the initial week. It draws only
 * weeks that touch a month between monthState's minVisibleMonth and maxVisibleMonth. For an edge
 * week it takes the next or previous request state from calendarRequestState and the matching
 * component load call, and hands both to PageContentByStateRequest. That function builds the seven
 * Day models for the page and, on a request error, hides them behind a retry panel that reloads
 * the month for that direction.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week

import ru.brirolor.extern.feature.calendar.extensions.getYearMonth
import ru.brirolor.extern.feature.calendar.extensions.getStartDateWeek
import ru.brirolor.extern.feature.calendar.extensions.getEndDateWeek
import ru.brirolor.extern.feature.calendar.extensions.countWeekBetween
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource


import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.view.PaginationError
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.RequestState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day.ChosenDateState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.LoadingDirection
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Week
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month.MonthState

@Composable
fun WeekPager(
    monthState: MonthState,
    weekState: WeekState,
    chosenDateState: ChosenDateState,
    initialWeekDay: LocalDate,
    today: LocalDate,
    component: CalendarComponent,
    calendarRequestState: CalendarRequestStates,
    datesWithTasks: List<LocalDate>,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    val currentWeekDay = weekState.currentWeekDay
    // Normalised to the start of its week, so that adding whole weeks to it in the item builder
    // always lands on a week start.
    val initialStartWeekDay = initialWeekDay.getStartDateWeek()
    // The pager has 250 pages; page 125 holds the initial week, so it can be swiped both ways
    val weeksPageCount = countWeekBetween(
        currentWeekDay.getStartDateWeek(),
        initialStartWeekDay
    ).toInt() + 125

    // The initial index is read only when the state is first created, so later changes to
    // currentWeekDay do not scroll the list. A week count of 3 opens the row on item 128, which is
    // three weeks after the initial week.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = weeksPageCount)
    // Snapping stops a fling on an item boundary, and each item fills the parent's width, so
    // exactly one week rests on screen.
    val flingBehavior = rememberSnapFlingBehavior(listState)
    // Built once by remember without keys, so it keeps the arguments from the first composition
    // even if later calls pass new ones.
    val weekPagerState = remember {
        WeekListState(
            coroutineScope = coroutineScope,
            initialStartWeekDay = initialStartWeekDay,
            chosenDateState = chosenDateState,
            weekState = weekState,
            monthState = monthState,
            listState = listState,
            component = component
        )
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        verticalAlignment = Alignment.Top,
        flingBehavior = flingBehavior,
        userScrollEnabled = isEnabled
    ) {
        items(250) { index ->
            val offset = index - 125
            // For example, index 123 gives offset -2, the week two weeks before the initial one.
            val weekDay = weekPagerState.initialStartWeekDay.plusWeeks(offset.toLong())

            val startOfWeekMonth = weekDay.getStartDateWeek().getYearMonth()
            val endOfWeekMonth = weekDay.getEndDateWeek().getYearMonth()

            // YearMonth is Comparable, so these range checks compare year first and then month.
            val minVisibleMonth = monthState.minVisibleMonth
            val isStartMonthInRange =
                startOfWeekMonth <= monthState.maxVisibleMonth && startOfWeekMonth >= minVisibleMonth
            val isEndOfMonthInRange =
                endOfWeekMonth <= monthState.maxVisibleMonth && endOfWeekMonth >= minVisibleMonth

            // A week qualifies if either end falls in the loaded range, so a week spanning two
            // months counts when only one of them is loaded. Items outside the range emit nothing.
            if (isStartMonthInRange || isEndOfMonthInRange) {
                // The Next check runs first, so when the min and max months are equal, an edge
                // week reports the next period's state.
                val isNext = endOfWeekMonth == monthState.maxVisibleMonth
                val loadingMonthState: Pair<RequestState?, LoadingDirection?> = when {
                    isNext -> {
                        calendarRequestState.nextPeriod to LoadingDirection.Next
                    }

                    startOfWeekMonth == monthState.minVisibleMonth -> {
                        calendarRequestState.previousPeriod to LoadingDirection.Previous
                    }

                    else -> {
                        null to null
                    }
                }
                // Only edge weeks get a real loader. Other weeks get a no-op, which their null
                // direction never calls anyway.
                val onRetryClick: (YearMonth) -> Unit = when (loadingMonthState.second) {
                    LoadingDirection.Next -> {
                        component::loadNextPeriod
                    }

                    LoadingDirection.Previous -> {
                        component::loadPreviousPeriod
                    }

                    else -> {
                        { _ -> }
                    }
                }



                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PageContentByStateRequest(
                        today = today,
                        pageWeekDay = weekDay,
                        chosenDate = chosenDateState.date,
                        datesWithTasks = datesWithTasks,
                        loadingMonth = endOfWeekMonth,
                        requestState = loadingMonthState.first,
                        loadingDirection = loadingMonthState.second,
                        onDayClick = component::onDayClick,
                        onRetryClick = onRetryClick,
                        modifier = Modifier.fillParentMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
private fun PageContentByStateRequest(
    today: LocalDate,
    pageWeekDay: LocalDate,
    chosenDate: LocalDate,
    datesWithTasks: List<LocalDate>,
    loadingMonth: YearMonth?,
    requestState: RequestState?,
    loadingDirection: LoadingDirection?,
    onDayClick: (Day) -> Unit,
    onRetryClick: (YearMonth) -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading marks only the days in loadingMonth as loading. Error hides the week. Any other
    // state, including null, shows a plain week.
    val (monthForLoading, showError) = when (requestState) {
        RequestState.Loading -> {
            loadingMonth to false
        }

        RequestState.Error -> {
            null to true
        }

        else -> {
            null to false
        }
    }
    // Center alignment places the error panel over the hidden week, which still takes up its
    // space.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Hidden rather than removed on error, so the page keeps the same height.
            WeekHeaderContent(isInvisible = showError)
            val weekForPage = mutableListOf<Day>()
            val startDateWeek = pageWeekDay.getStartDateWeek()
            // Seven consecutive days from the week start. Each Day compares its date with
            // chosenDate and today, and checks membership in datesWithTasks by scanning the list.
            for (i in 0 until 7) {
                val date = startDateWeek.plusDays(i.toLong())
                // isCurrentMonth compares both the month and the year. A December day therefore
                // matches only a chosenDate in the same December.
                weekForPage.add(
                    Day(
                        date = date,
                        isSelected = date == chosenDate,
                        hasTask = date in datesWithTasks,
                        isToday = date == today,
                        isFromCurrentMonth = chosenDate.getYearMonth() == date.getYearMonth(),
                        isVisible = !showError,
                        isLoading = date.getYearMonth() == monthForLoading
                    )
                )
            }
            // Every pager page passes isFirstWeekOfTheMonth as true, whatever its dates.
            WeekContent(
                week = Week(
                    days = weekForPage,
                    isFirstWeekOfTheMonth = true
                ),
                onDayClick = onDayClick
            )
        }
        if (showError) {
            PaginationError(
                title = stringResource(R.string.calendar_pagination_error_title),
                buttonText = stringResource(R.string.calendar_pagination_error_button_text),
                onRetryClick = {
                    when (loadingDirection) {
                        // The retry month depends on the direction. For a week running from 29
                        // January to 4 February, Previous reloads January and Next reloads
                        // February.
                        LoadingDirection.Previous -> onRetryClick(pageWeekDay.getStartDateWeek().getYearMonth())
                        LoadingDirection.Next -> onRetryClick(pageWeekDay.getEndDateWeek().getYearMonth())
                        else -> { }
                    }
                }
            )
        }
    }
}
