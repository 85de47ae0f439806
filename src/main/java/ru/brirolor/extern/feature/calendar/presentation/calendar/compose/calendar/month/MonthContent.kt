/*
 * Lays out one calendar month as a grid of week rows and draws it. The code works out how many
 * cells before and after the month are needed so that each row runs from Monday to Sunday. Each
 * cell number becomes a Day carrying selection, task, today and loading flags, and the cells are
 * grouped in sevens into Week objects. The list is padded to six rows and shown under a weekday
 * header, with day clicks passed to the component. After a loading error, the days and header are
 * hidden and a retry block reloads the period in the direction that failed.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.month

import ru.brirolor.extern.feature.calendar.extensions.getYearMonth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth
import org.threeten.bp.chrono.IsoChronology
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.view.PaginationError
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.LoadingDirection
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Week
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week.WeekContent
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week.WeekHeaderContent

@Composable
fun MonthContent(
    today: LocalDate,
    month: YearMonth,
    showAdjacentMonths: Boolean,
    chosenDate: LocalDate,
    datesWithTasks: List<LocalDate>,
    component: CalendarComponent,
    loadingDirection: LoadingDirection?,
    loadingMonth: YearMonth?,
    isLoadingError: Boolean,
    modifier: Modifier = Modifier
) {
    // A loading error hides every day cell through its isVisible flag.
    val isNotError = isLoadingError.not()

    // Number of days in the month, taking leap years into account, so February gives 28 or 29.
    val daysOfTheMonth = Month.of(month.monthValue).length(IsoChronology.INSTANCE.isLeapYear(month.year.toLong()))
    val firstDayOfMonth = month.atDay(1).dayOfWeek
    // DayOfWeek.values() starts with MONDAY, whose value is 1, so the rows begin on Monday.
    val firstDayOfWeek = DayOfWeek.values().first()
    // Number of cells before day 1 in the first row. For a month starting on Wednesday, (3 - 1 +
    // 7) % 7 = 2.
    val offsetFromWeekStart = (firstDayOfMonth.value - firstDayOfWeek.value + 7) % 7

    val lastDayOfMonth: DayOfWeek = month.atDay(daysOfTheMonth).dayOfWeek
    // Number of cells after the last day in the final row. For a month ending on Friday, 6 - (5 -
    // 1 + 7) % 7 = 2.
    val offsetToWeekEnd = 6 - (lastDayOfMonth.value - firstDayOfWeek.value + 7) % 7

    val weeks = mutableListOf<Week>()
    // Cell numbers at or below zero belong to the previous month, and numbers above the month
    // length belong to the next one. For a 31-day month from Wednesday to Friday, the range is
    // -1..33, which gives 35 cells and five full weeks.
    val days = (1 - offsetFromWeekStart)..(daysOfTheMonth + offsetToWeekEnd)

    // Because both offsets fill whole rows, each chunk holds exactly seven numbers. The first
    // chunk is marked as the month's first week.
    days.chunked(7).forEachIndexed { index, currentWeekDays ->
        val week = Week(
            isFirstWeekOfTheMonth = index == 0,
            days = currentWeekDays.mapNotNull { dayOfTheMonth ->
                when {
                    dayOfTheMonth < 1 -> {
                        // With adjacent months turned off, these cells are dropped, so the first
                        // row can have fewer than seven days.
                        if (showAdjacentMonths.not()) return@mapNotNull null

                        val previousYearMonth = month.plusMonths(-1)
                        val daysInPreviousMonth = Month.of(previousYearMonth.monthValue)
                            .length(IsoChronology.INSTANCE.isLeapYear(previousYearMonth.year.toLong()))
                        // Cell 0 maps to the last day of the previous month and -1 to the day
                        // before it. Adding the previous month's length gives the matching day
                        // number.
                        val daysToAddToPreviousMonth = daysInPreviousMonth + dayOfTheMonth
                        val date = previousYearMonth.atDay(daysToAddToPreviousMonth)

                        Day(
                            date = date,
                            isSelected = date == chosenDate,
                            hasTask = datesWithTasks.contains(date),
                            isFromCurrentMonth = false,
                            isVisible = isNotError,
                            isToday = date == today,
                            isLoading = date.getYearMonth() == loadingMonth,
                        )
                    }

                    // Days inside the month always get a Day, whatever the value of
                    // showAdjacentMonths.
                    dayOfTheMonth in 1..daysOfTheMonth -> {
                        val date = month.atDay(dayOfTheMonth)

                        Day(
                            date = date,
                            isSelected = date == chosenDate,
                            hasTask = datesWithTasks.contains(date),
                            isFromCurrentMonth = true,
                            isVisible = isNotError,
                            isToday = date == today,
                            isLoading = date.getYearMonth() == loadingMonth,
                        )
                    }

                    else -> {
                        if (showAdjacentMonths.not()) return@mapNotNull null
                        val nextYearMonth = month.plusMonths(1)
                        // The part past the month's end counts from the start of the next month,
                        // so cell 32 of a 31-day month becomes day 1.
                        val date = nextYearMonth.atDay(dayOfTheMonth - daysOfTheMonth)

                        Day(
                            date = date,
                            isSelected = date == chosenDate,
                            hasTask = datesWithTasks.contains(date),
                            isFromCurrentMonth = false,
                            isVisible = isNotError,
                            isToday = date == today,
                            isLoading = date.getYearMonth() == loadingMonth,
                        )
                    }
                }
            }
        )

        weeks.add(week)
    }

    // Months shorter than six rows get placeholder weeks so the grid height stays the same
    while (weeks.size < 6) {
        // Each placeholder row holds a single invisible Day dated LocalDate.MIN, so it has no
        // task, is not selected and is not clickable in any meaningful way.
        weeks.add(
            Week(
                days = listOf(
                    Day(
                        date = LocalDate.MIN,
                        isSelected = false,
                        hasTask = false,
                        isFromCurrentMonth = false,
                        isVisible = false,
                        isToday = false,
                        isLoading = false
                    )
                ),
                isFirstWeekOfTheMonth = false
            )
        )
    }

    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is hidden together with the days, so only the error block remains
            // readable.
            WeekHeaderContent(isInvisible = isLoadingError)

            weeks.forEach { week ->
                WeekContent(week = week, onDayClick = component::onDayClick)
            }

            // The error block is placed below the week rows, inside the same column.
            if (isLoadingError) {
                val paginationTitle = stringResource(R.string.calendar_pagination_error_title)
                val paginationButtonTitle = stringResource(R.string.calendar_pagination_error_button_text)

                PaginationError(
                    title = paginationTitle,
                    buttonText = paginationButtonTitle,
                    onRetryClick = {
                        when (loadingDirection) {
                            // Retrying reloads the range around the month on screen in the
                            // direction that failed. A null direction makes the button do nothing.
                            LoadingDirection.Previous -> component.loadPreviousPeriod(month)
                            LoadingDirection.Next -> component.loadNextPeriod(month)
                            null -> Unit
                        }
                    }
                )
            }
        }
    }
}
