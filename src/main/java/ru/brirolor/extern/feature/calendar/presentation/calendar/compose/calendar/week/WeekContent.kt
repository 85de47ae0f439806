package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day.DayContent
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Week

/**
 * One row of day cells, each a seventh of the width. A first week of a month with fewer than seven
 * days keeps its days under their weekdays on the right, any other short week on the left.
 */
@Composable
fun WeekContent(
    week: Week,
    onDayClick: (Day) -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val dayWidth = maxWidth / DAYS_IN_WEEK
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (week.isFirstWeekOfTheMonth) Arrangement.End else Arrangement.Start,
        ) {
            week.days.forEach { day ->
                DayContent(
                    day = day,
                    onDayClick = onDayClick,
                    modifier = Modifier.width(dayWidth),
                )
            }
        }
    }
}

private const val DAYS_IN_WEEK = 7
