/*
 * Builds the calendar tab from one CalendarAndFormsListState: a calendar on top, opened in week
 * mode, and a forms list filling the remaining height. CalendarScreen stacks the two and passes
 * the calendar request status down, so the list and the calendar controls are enabled only once
 * that request is ILCE.Complete. CalendarView works out the visible month range from the loaded
 * dates and the upload limits. It hands that range to Calendar along with deadline dates, today's
 * date and the organization filter.
 */
@file:JvmName("CalendarScreenKt")

package ru.brirolor.extern.feature.calendar.presentation

import ru.brirolor.extern.feature.calendar.extensions.yearMonth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import org.threeten.bp.LocalDate

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.CalendarScreenComponent
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.Calendar
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.rememberCalendarState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.CalendarType
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.CalendarScreenState
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.FormsListScreen

@Composable
fun CalendarScreen(
    state: CalendarAndFormsListState,
    calendarComponent: CalendarComponent,
    calendarScreenComponent: CalendarScreenComponent,
    onFilterClick: () -> Unit,
    formsListState: ILCE<CalendarScreenState>
) {
    // Reserves bottom space equal to the default_calendar_toolbar_height dimension, so the column
    // ends above that height.
    Box(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.default_calendar_toolbar_height))) {
        // The "CalendarScreen" test tag lets UI tests locate this column.
        Column(modifier = Modifier
            .testTag("CalendarScreen")
            .background(
                LocalColors.current.background,
                RectangleShape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CalendarView(state, calendarComponent, onFilterClick)
            // weight(1f) gives the list all height left after the calendar. The third argument is
            // true only when the calendar request has completed.
            FormsListScreen(
                formsListState,
                calendarScreenComponent,
                state.calendarRequest is ILCE.Complete,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * A chosenDate equal to LocalDate.MIN is treated as "no date yet". In that case nothing is
 * composed, and the expression body yields Unit on both branches.
 */
@Composable
fun CalendarView(state: CalendarAndFormsListState, component: CalendarComponent, onFilterClick: () -> Unit) = if (state.chosenDate == LocalDate.MIN) Unit else {
    // Worked range example: dateFrom in March with minimumUploadMonth January gives a minimum
    // visible month of February. dateFrom in January gives January, because the condition is a
    // strict greater-than. The maximum side mirrors this. For example, dateTo in May with a July
    // limit gives June.
    val chosenDate = state.chosenDate
    // One extra month around the loaded range, clamped to the upload limits
    val calendarState = rememberCalendarState(
        initialMonth = chosenDate.yearMonth,
        initialChosenDate = chosenDate,
        initialWeekDay = chosenDate,
        initialMinVisibleMonth = if (state.dateFrom.yearMonth > state.minimumUploadMonth) state.dateFrom.minusMonths(
            1
        ).yearMonth else state.minimumUploadMonth,
        initialMaxVisibleMonth = if (state.dateTo.yearMonth < state.maximumUploadMonth) state.dateTo.plusMonths(
            1
        ).yearMonth else state.maximumUploadMonth,
        initialType = CalendarType.WEEK
    )
    // The same clamped range is computed again and passed as newMinVisibleMonth and
    // newMaxVisibleMonth. Calendar therefore receives the current bounds on every recomposition,
    // not only the initial ones.
    with(calendarState) {
        Calendar(
            calendarState = this,
            component = component,
            datesWithTasks = state.calendarForms.map {
                // Each form contributes its deadline date. Forms sharing a deadline produce
                // repeated dates, which are not removed here.
                it.deadLineDate
            },
            newMinVisibleMonth = if (state.dateFrom.yearMonth > state.minimumUploadMonth) state.dateFrom.minusMonths(
                1
            ).yearMonth else state.minimumUploadMonth,
            newMaxVisibleMonth = if (state.dateTo.yearMonth < state.maximumUploadMonth) state.dateTo.plusMonths(
                1
            ).yearMonth else state.maximumUploadMonth,
            chosenDate = chosenDate,
            calendarRequestState = when (val request = state.calendarRequest) {
                is ILCE.Complete -> request.value
                is ILCE.Init, is ILCE.Error, is ILCE.Loading -> CalendarRequestStates()
            },
            isEnabled = state.calendarRequest is ILCE.Complete,
            today = state.today,
            organizationFilter = state.selectedOrganizationIds,
            modifier = Modifier.padding(horizontal = 16.dp),
            topRightContent = {
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = onFilterClick,
                    enabled = state.calendarRequest is ILCE.Complete
                ) {
                    // The checked filter icon shows whenever at least one organization is
                    // selected. contentDescription is null, so the icon carries no accessibility
                    // label of its own.
                    ExternIcon(
                        iconRes = if (state.selectedOrganizationIds.isNotEmpty()) ru.brirolor.extern.R.drawable.ic_filter_checked else ru.brirolor.extern.R.drawable.ic_filter,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        )
    }
}
