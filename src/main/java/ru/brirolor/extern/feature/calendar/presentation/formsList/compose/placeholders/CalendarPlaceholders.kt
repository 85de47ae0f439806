/*
 * Compose views for the calendar's empty, onboarding and error states, all built from two private
 * layouts. CalendarMessage centers a title with an optional description and button. DatedMessage
 * puts a gray message under a DateItem header. The public views pick string resources and add a
 * test tag so tests can find them. Full-screen states also fill the size, while per-date states
 * only fill the width so they fit in a list.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.DateItem

/**
 * First opening of the calendar: what it shows, and a button that opens its onboarding.
 */
@Composable
fun OnboardingStateView(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) = CalendarMessage(
    titleRes = R.string.calendar_onboarding_title,
    descriptionRes = R.string.calendar_onboarding_description,
    buttonTextRes = R.string.calendar_onboarding_button,
    onButtonClick = onButtonClick,
    modifier = modifier.fillMaxSize().testTag("CalendarOnboardingState"),
)

/**
 * The server has no forms for the chosen organizations at all.
 */
@Composable
fun NoFormsErrorView(
    modifier: Modifier = Modifier,
) = CalendarMessage(
    titleRes = R.string.calendar_no_forms_title,
    descriptionRes = R.string.calendar_no_forms_description,
    modifier = modifier.fillMaxSize().testTag("CalendarNoFormsError"),
)

/**
 * A day of the list without report deadlines.
 */
@Composable
fun NoFormsTodayView(
    title: String,
    modifier: Modifier = Modifier,
) = DatedMessage(title, R.string.calendar_no_forms_today, modifier.testTag("CalendarNoFormsToday"))

/**
 * The end of the list: the forms of the next year are not published yet.
 */
@Composable
fun NoFormsForNextYear(
    title: String,
    modifier: Modifier = Modifier,
) = DatedMessage(title, R.string.calendar_no_forms_next_year, modifier.testTag("CalendarNoFormsForNextYear"))

/**
 * The forms of this date could not be loaded; the button repeats the request.
 */
@Composable
fun FirstRequestErrorView(
    title: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(modifier = modifier.fillMaxWidth().testTag("CalendarFirstRequestError")) {
    // The date header comes first, so the error sits under the day it belongs to, like the other
    // dated rows.
    DateItem(title)
    // No description is passed, so only the title and the retry button show. No modifier is passed
    // either, so this message is not full-size and stays inside the list row.
    CalendarMessage(
        titleRes = R.string.calendar_pagination_error_title,
        buttonTextRes = R.string.calendar_pagination_error_button_text,
        onButtonClick = onButtonClick,
    )
}

/**
 * Shared by the two dated messages. The caller's modifier, test tag included, goes on the column,
 * while the text keeps its own 24 dp side padding.
 */
@Composable
private fun DatedMessage(
    title: String,
    @StringRes messageRes: Int,
    modifier: Modifier = Modifier,
) = Column(modifier = modifier.fillMaxWidth()) {
    // The same header the error row uses, so dated messages and errors line up.
    DateItem(title)
    Text(
        text = stringResource(messageRes),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = LocalColors.current.secondaryText,
        style = LocalTypography.current.bodyM,
    )
}

/**
 * Padding is applied after the caller's modifier, so in the full-screen states the 24 dp inset
 * lies inside the filled area. Because the modifier comes second, callers pass it and the optional
 * parts by name.
 */
@Composable
private fun CalendarMessage(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    @StringRes descriptionRes: Int? = null,
    @StringRes buttonTextRes: Int? = null,
    onButtonClick: () -> Unit = {},
) = Column(
    modifier = modifier.padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The title always shows. spacedBy keeps 8 dp between it and any description or button, and
    // centers the group when the column is taller than its content.
    Text(
        text = stringResource(titleRes),
        color = LocalColors.current.text,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.H4,
    )
    // A null resource id adds no child at all, rather than an empty Text, so no extra 8 dp gap
    // appears.
    descriptionRes?.let {
        Text(
            text = stringResource(it),
            color = LocalColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyM,
        )
    }
    // The button shows only when a text resource is given. onButtonClick defaults to an empty
    // lambda, so calls without a button need no handler.
    buttonTextRes?.let {
        KonturButton(onClick = onButtonClick, style = KonturButtonStyle.Secondary) {
            Text(stringResource(it))
        }
    }
}
