/*
 * Draws a calendar header that switches between a week pager and a month pager, both driven by one
 * CalendarState. rememberCalendarState builds that state from four holders that survive
 * recreation. Calendar copies its incoming chosen date and visible range into the holders from
 * LaunchedEffects. It asks the component for an earlier or later period when the current month
 * sits exactly one month from an edge. OpenCalendarButton shows the current month and year and
 * flips the view type, which Calendar reads during composition to pick the pager.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose

import ru.brirolor.extern.feature.calendar.extensions.getYearMonth
import ru.brirolor.extern.feature.calendar.extensions.countMonthBetween
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp



import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth

import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonState
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.CalendarTypeState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.DefaultCalendarTypeState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day.ChosenDateState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day.DefaultChosenDateState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.CalendarType
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month.DefaultMonthState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month.MonthPager
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month.MonthState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week.DefaultWeekState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week.WeekPager
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week.WeekState

@Composable
fun Calendar(
    calendarState: CalendarState,
    component: CalendarComponent,
    datesWithTasks: List<LocalDate>,
    newMinVisibleMonth: YearMonth,
    newMaxVisibleMonth: YearMonth,
    chosenDate: LocalDate,
    calendarRequestState: CalendarRequestStates,
    isEnabled: Boolean,
    today: LocalDate,
    organizationFilter: List<*>,
    topRightContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no keys, so these initial positions are read once at first composition and
    // later holder changes never move the pagers' starting page.
    val initialMonth = remember { calendarState.monthState.initialMonth }
    val initialWeekDate = remember { calendarState.weekState.initialWeekDay }

    // Whenever the key changes, all four holders snap to the chosen date and the view collapses
    // back to week mode. The organization filter is also a key, so this reset can run even when
    // chosenDate stays the same.
    LaunchedEffect(chosenDate, ImmutableList(organizationFilter)) {
        with(calendarState) {
            chosenDateState.date = chosenDate
            weekState.currentWeekDay = chosenDate
            // Only the year and month of the chosen date are kept, so any day within a month
            // yields the same currentMonth.
            monthState.currentMonth = chosenDate.getYearMonth()
            typeState.type = CalendarType.WEEK
        }
    }

    // Load more data once the visible range is one month away from the current month
    LaunchedEffect(newMinVisibleMonth) {
        with(calendarState) {
            // The new bound is stored before the check, so the pager's lower limit moves even when
            // no load is requested.
            monthState.minVisibleMonth = newMinVisibleMonth
            // The comparison is an exact equality with 1, so a gap of zero or two months requests
            // nothing. The effect re-runs only when newMinVisibleMonth changes, not when
            // currentMonth changes.
            if (
                monthState.currentMonth.countMonthBetween(
                    newMinVisibleMonth,
                ) == 1L
            ) {
                component.loadPreviousPeriod(newMinVisibleMonth)
            }
        }
    }

    LaunchedEffect(newMaxVisibleMonth) {
        with(calendarState) {
            // This mirrors the lower bound: the upper limit is stored first, and a later period is
            // requested only when exactly one month separates it from currentMonth.
            monthState.maxVisibleMonth = newMaxVisibleMonth
            if (
                newMaxVisibleMonth
                    .countMonthBetween(monthState.currentMonth) == 1L
            ) {
                component.loadNextPeriod(newMaxVisibleMonth)
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            OpenCalendarButton(
                calendarState = calendarState,
                isEnabled = isEnabled,
                modifier = Modifier.align(Alignment.Center),
            )

            Box(Modifier.align(Alignment.CenterEnd)) {
                topRightContent()
            }
        }

        Column(
            modifier = Modifier.animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The type is read here during composition, so a toggle from either button recomposes
            // this block and swaps the pager. animateContentSize on the parent column animates the
            // height difference.
            when (calendarState.typeState.type) {
                // The week pager takes the shared chosenDateState holder, while the month pager
                // below receives the raw chosenDate parameter.
                CalendarType.WEEK -> WeekPager(
                    monthState = calendarState.monthState,
                    weekState = calendarState.weekState,
                    chosenDateState = calendarState.chosenDateState,
                    initialWeekDay = initialWeekDate,
                    today = today,
                    component = component,
                    calendarRequestState = calendarRequestState,
                    datesWithTasks = datesWithTasks,
                    isEnabled = isEnabled,
                    modifier = Modifier.padding(top = 16.dp),
                )

                CalendarType.MONTH -> {
                    Column {
                        MonthPager(
                            monthState = calendarState.monthState,
                            chosenDate = chosenDate,
                            initialMonth = initialMonth,
                            showAdjacentMonths = false,
                            today = today,
                            component = component,
                            calendarRequestState = calendarRequestState,
                            datesWithTasks = ImmutableList(datesWithTasks),
                            isEnabled = isEnabled,
                            modifier = Modifier.padding(top = 16.dp),
                        )

                        // The component is notified first. The type changes here only when the
                        // holder already equals today, and that holder is refreshed by the first
                        // effect only after chosenDate changes. So this branch covers a press
                        // while today is already chosen.
                        KonturButton(
                            onClick = {
                                component.onTodayClick()
                                if (calendarState.chosenDateState.date == today) {
                                    calendarState.typeState.type = CalendarType.WEEK
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = KonturButtonStyle.Tertiary,
                        ) {
                            Text(stringResource(R.string.calendar_today))
                        }
                    }
                }
            }
        }

        ExternDivider(
            modifier = Modifier.padding(top = 20.dp),
        )
    }
}

@Composable
fun OpenCalendarButton(
    calendarState: CalendarState,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) = with(calendarState) {
    // Month.of(...).value equals monthValue, so March (3) reads index 2. The month_names array
    // must hold at least twelve entries in calendar order, or this index fails.
    val textMonth = stringArrayResource(
        id = R.array.month_names,
    )[Month.of(monthState.currentMonth.monthValue).value - 1]
    val textYear = monthState.currentMonth.year

    KonturButton(
        onClick = {
            with(typeState) {
                // The when is exhaustive over the two types, so each press flips between week and
                // month.
                type = when (type) {
                    CalendarType.MONTH -> CalendarType.WEEK
                    CalendarType.WEEK -> CalendarType.MONTH
                }
            }
        },
        modifier = modifier,
        state = if (isEnabled) {
            KonturButtonState.Enabled
        } else {
            KonturButtonState.Disabled
        },
    ) {
        Text("$textMonth $textYear")
    }
}

@Suppress("LongParameterList")
@Composable
fun rememberCalendarState(
    initialMonth: YearMonth,
    initialChosenDate: LocalDate,
    initialWeekDay: LocalDate,
    initialMinVisibleMonth: YearMonth,
    initialMaxVisibleMonth: YearMonth,
    initialType: CalendarType,
): CalendarState {
    // Each holder has its own saver, so it is restored after recreation. The initial arguments are
    // used only when a holder is first created, and different values passed later are ignored.
    val monthState = rememberSaveable(saver = MonthState.saver) {
        DefaultMonthState(
            currentMonth = initialMonth,
            initialMonth = initialMonth,
            initialMaxVisibleMonth = initialMaxVisibleMonth,
            initialMinVisibleMonth = initialMinVisibleMonth,
        )
    }
    val weekState = rememberSaveable(saver = WeekState.saver) {
        DefaultWeekState(
            currentWeekDay = initialWeekDay,
            initialWeekDay = initialWeekDay,
        )
    }
    val chosenDateState = rememberSaveable(saver = ChosenDateState.saver) {
        DefaultChosenDateState(initialChosenDate)
    }
    val typeState = rememberSaveable(saver = CalendarTypeState.saver) {
        DefaultCalendarTypeState(initialType)
    }

    // remember without keys builds the wrapper once. That is consistent because rememberSaveable
    // keeps returning the same holder instances across recompositions.
    return remember {
        CalendarState(
            monthState = monthState,
            chosenDateState = chosenDateState,
            weekState = weekState,
            typeState = typeState,
        )
    }
}
