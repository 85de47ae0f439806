/*
 * Renders the calendar's forms list from an ILCE state: a spinner while initializing or loading, a
 * retry placeholder on error, and on completion an onboarding view, the dated list or a not-found
 * view. ItemsList positions a lazy list on today's entry once, scrolls to the chosen date when the
 * state sets its flag, and then reports back to the component. Scrolling near either end asks the
 * component for earlier or later periods through InfiniteListHandler. Pagination status rows sit
 * inside the first and last items, and each row's heading is derived from its deadline date
 * relative to today.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.feature.calendar.extensions.toOffsetDateTime

import kotlin.math.abs

import org.threeten.bp.LocalDate

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.InfiniteListHandler
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.CalendarScreenComponent
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders.CalendarPaginationState
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders.FirstRequestErrorView
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders.NoFormsErrorView
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders.NoFormsForNextYear
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders.NoFormsTodayView
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders.OnboardingStateView

@Composable
fun FormsListScreen(
    state: ILCE<CalendarScreenState>,
    component: CalendarScreenComponent,
    isListEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    when (state) {
        is ILCE.Init, is ILCE.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is ILCE.Error -> {
            NoInternetPlaceholder(
                modifier = modifier.background(ExternColors.background, RectangleShape),
                onRetry = component::onFirstRequestErrorClick
            )
        }
        is ILCE.Complete -> {
            // Any state value not matched below renders nothing, leaving the area empty.
            when (val value = state.value) {
                CalendarScreenState.OnboardingState -> OnboardingStateView(
                    onButtonClick = component::onOnboardingButtonClick
                )
                is CalendarScreenState.ListState -> {
                    ItemsList(
                        state = value,
                        component = component,
                        isListEnabled = isListEnabled
                    )
                }
                CalendarScreenState.FormsNotFoundError -> {
                    NoFormsErrorView(
                        modifier = modifier
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
fun ItemsList(
    state: CalendarScreenState.ListState,
    component: CalendarScreenComponent,
    isListEnabled: Boolean
) {
    // rememberLazyListState uses this index only on first composition; later changes to today do
    // not move the list. If no item has today's date, the list starts at the top.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = getIndexOfChosenFormItem(
            state, state.today
        ) ?: 0
    )

    // The effect restarts only when the flag changes value. It also runs on first composition with
    // the flag false, and scrolledToChosenDate is reported in every case, including when the
    // chosen date has no item and no scroll happens.
    LaunchedEffect(state.scrollToChosenDate) {
        if (state.scrollToChosenDate) {
            getIndexOfChosenFormItem(state, state.chosenDate)?.let { index ->
                listState.scrollToItem(index)
            }
        }
        component.scrolledToChosenDate()
    }

    // The item count lets the handler tell when the visible window nears the first or last item,
    // so it can request the previous or next period.
    InfiniteListHandler(
        listState = listState,
        itemsCount = state.formListItems.size,
        onLoadUpMore = component::onCalendarScrolledUp,
        onLoadDownMore = component::onCalendarScrolledDown
    )

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("CalendarFormsListScreen"),
        state = listState,
        contentPadding = PaddingValues(bottom = 16.dp),
        userScrollEnabled = isListEnabled
    ) {
        // Items are keyed by deadline date, and LazyColumn requires unique keys, so each date may
        // appear at most once in formListItems.
        items(
            count = state.formListItems.size,
            contentType = { null },
            key = { index -> state.formListItems[index].deadlineDate }
        ) { index ->
            val item = state.formListItems[index]
            // The previous-period loading or retry row is drawn inside the first item rather than
            // as its own list entry, so it scrolls together with that item.
            if (index == 0) {
                CalendarPaginationState(
                    state = state.paginationState.previousPeriod,
                    retryLoad = component::onRetryPreviousPeriodLoadClick
                )
            }

            val (deadlineDate, today, formItem) = Triple(
                item.deadlineDate,
                state.today,
                item.formItem
            )
            val title = when {
                // This case is checked first, so a next-year placeholder always shows the full
                // date with the year, even when its date equals today.
                formItem is FormItemModel.CalendarFormsErrorState.NoFormsForNextYear -> {
                    deadlineDate.toOffsetDateTime().format(DateFormat.D_MMMM_YYYY)
                }
                today == deadlineDate -> {
                    val profileString = deadlineDate.toOffsetDateTime().format(DateFormat.D_MMMM)
                    // The day and month are inserted into the localized "today" string resource.
                    val todayString = stringResource(R.string.calendar_today, profileString)
                    todayString
                }
                // The absolute difference is nonzero exactly when the years differ. A deadline in
                // another year gets the year appended, while one in the current year shows only
                // day and month.
                abs(today.year - deadlineDate.year) > 0 -> {
                    deadlineDate.toOffsetDateTime().format(DateFormat.D_MMMM_YYYY)
                }
                else -> {
                    deadlineDate.toOffsetDateTime().format(DateFormat.D_MMMM)
                }
            }

            // Unmatched item variants render only the heading logic above, with no visible row.
            when (formItem) {
                is FormItemModel.FormsList -> FormsListView(
                    deadlineString = title,
                    deadlineDate = item.deadlineDate,
                    forms = ImmutableList(formItem.forms),
                    onFormItemCardClick = component::onFormItemCardClick
                )
                is FormItemModel.CalendarFormsErrorState -> {
                    GetCalendarFormsErrorState(
                        state = formItem,
                        s = title,
                        component = component
                    )
                }
                FormItemModel.NoFormsToday -> {
                    NoFormsTodayView(
                        title
                    )
                }
                else -> {}
            }

            // When the list holds a single item, both pagination rows end up inside that same
            // item.
            if (index == state.formListItems.lastIndex) {
                CalendarPaginationState(
                    state = state.paginationState.nextPeriod,
                    retryLoad = component::onRetryNextPeriodLoadClick
                )
            }
        }
    }
}

/**
 * Maps each error variant to its placeholder, passing the computed heading as the title.
 * NoFormsError reuses the no-forms-today view, and any other variant draws nothing.
 */
@Composable
private fun GetCalendarFormsErrorState(
    state: FormItemModel.CalendarFormsErrorState,
    s: String,
    component: CalendarScreenComponent,
    modifier: Modifier = Modifier
) {
    when (state) {
        FormItemModel.CalendarFormsErrorState.FirstRequestError -> {
            FirstRequestErrorView(
                title = s,
                onButtonClick = component::onFirstRequestErrorClick,
                modifier = modifier
            )
        }
        FormItemModel.CalendarFormsErrorState.NoFormsForNextYear -> {
            NoFormsForNextYear(
                title = s,
                modifier = modifier
            )
        }
        FormItemModel.CalendarFormsErrorState.NoFormsError -> {
            NoFormsTodayView(
                s,
                modifier = modifier
            )
        }
        else -> { }
    }
}

/**
 * Returns the position of the first item whose deadline equals the date, or null when there is
 * none. The list is scanned twice, once by find and once by indexOf, and both stop at the same
 * first match.
 */
fun getIndexOfChosenFormItem(state: CalendarScreenState.ListState, date: LocalDate): Int? {
    val item = state.formListItems.find { it.deadlineDate == date } ?: return null
    return state.formListItems.indexOf(item)
}
