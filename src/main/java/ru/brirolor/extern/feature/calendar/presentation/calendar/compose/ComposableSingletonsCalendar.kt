/*
 * Holds ready-made composable lambdas for the calendar screen. These are a centred label for
 * choosing today, a filter icon and a 64dp icon button around it, and preview content that draws
 * Calendar in week mode and in month mode. Each preview builds its state with
 * rememberCalendarState from one fixed sample date. That date is the chosen day, the week day and
 * today. The preview marks the next day as having tasks and shows one month on each side. Each
 * preview passes its own icon-button lambda as topRightContent.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose

import ru.brirolor.extern.feature.calendar.extensions.getYearMonth
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp


import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.CalendarType

/**
 * As vals of an object, each lambda is created once and reused by every caller rather than being
 * rebuilt on each composition.
 */
internal object ComposableSingletonsCalendar {
    /**
     * Has a RowScope receiver, so it fits a Row-based content slot such as a button's content. The
     * text comes from calendar_chose_today and takes subtitleS from the current LocalTypography,
     * so it follows whatever typography is provided higher in the tree.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.calendar_chose_today),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.subtitleS
        )
    }

    /**
     * Draws the filter drawable at 24dp with no content description. It is used only as the
     * content of lambda3.
     */
    val lambda2: @Composable () -> Unit = {
        ExternIcon(
            iconRes = R.drawable.ic_filter,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Wraps lambda2 in a 64dp IconButton whose onClick is empty, so tapping it does nothing. The
     * BoxScope receiver matches the topRightContent slot, which the week preview fills with this
     * lambda.
     */
    val lambda3: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier
                .size(64.dp),
            content = lambda2
        )
    }

    // Preview content of the calendar in week mode
    private val lambda4: @Composable () -> Unit = {
        Calendar(
            calendarState = rememberCalendarState(
                initialMonth = LocalDate.of(2022, 11, 23).getYearMonth(),
                initialChosenDate = LocalDate.of(2022, 11, 23),
                initialWeekDay = LocalDate.of(2022, 11, 23),
                initialMinVisibleMonth = YearMonth.of(2022, 10),
                initialMaxVisibleMonth = YearMonth.of(2022, 12),
                initialType = CalendarType.WEEK
            ),
            component = CalendarComponent.empty,
            datesWithTasks = listOf(LocalDate.of(2022, 11, 24)),
            newMaxVisibleMonth = YearMonth.of(2022, 12),
            newMinVisibleMonth = YearMonth.of(2022, 10),
            chosenDate = LocalDate.of(2022, 11, 23),
            calendarRequestState = CalendarRequestStates(),
            isEnabled = true,
            today = LocalDate.of(2022, 11, 23),
            organizationFilter = emptyList<String>(),
            topRightContent = lambda3
        )
    }

    /**
     * Identical to lambda2, but kept as a separate value so that the month preview's button has
     * its own icon content.
     */
    val lambda5: @Composable () -> Unit = {
        ExternIcon(
            iconRes = R.drawable.ic_filter,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Identical to lambda3 but wraps lambda5: a 64dp button with an empty click handler. The month
     * preview passes it as topRightContent.
     */
    val lambda6: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier
                .size(64.dp),
            content = lambda5
        )
    }

    // Preview content of the calendar in month mode
    private val lambda7: @Composable () -> Unit = {
        Calendar(
            calendarState = rememberCalendarState(
                initialMonth = LocalDate.of(2022, 11, 23).getYearMonth(),
                initialChosenDate = LocalDate.of(2022, 11, 23),
                initialWeekDay = LocalDate.of(2022, 11, 23),
                initialMinVisibleMonth = YearMonth.of(2022, 10),
                initialMaxVisibleMonth = YearMonth.of(2022, 12),
                initialType = CalendarType.MONTH
            ),
            component = CalendarComponent.empty,
            datesWithTasks = listOf(LocalDate.of(2022, 11, 24)),
            newMaxVisibleMonth = YearMonth.of(2022, 12),
            newMinVisibleMonth = YearMonth.of(2022, 10),
            chosenDate = LocalDate.of(2022, 11, 23),
            calendarRequestState = CalendarRequestStates(),
            isEnabled = true,
            today = LocalDate.of(2022, 11, 23),
            organizationFilter = emptyList<String>(),
            topRightContent = lambda6
        )
    }
}
