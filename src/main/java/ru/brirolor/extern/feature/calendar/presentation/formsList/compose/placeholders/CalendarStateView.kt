/*
 * Picks the footer shown under the calendar list while further pages load. Error and Loading each
 * render inside CalendarPagination, a full-width Box with 16dp padding that centers its content.
 * Any other RequestState falls to the else branch and draws nothing.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose.placeholders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.view.PaginationError
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.RequestState

@Composable
fun CalendarPagination(content: @Composable BoxScope.() -> Unit) = Box(
    modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    contentAlignment = Alignment.Center,
) {
    content()
}

@Composable
fun CalendarPaginationState(
    state: RequestState,
    retryLoad: () -> Unit,
) = when (state) {
    // The title and button label come from string resources, so they follow the app's locale. The
    // button only calls retryLoad and leaves the state unchanged here.
    RequestState.Error -> CalendarPagination {
        PaginationError(
            title = stringResource(R.string.calendar_pagination_error_title),
            buttonText = stringResource(R.string.calendar_pagination_error_button_text),
            onRetryClick = { retryLoad() },
        )
    }
    // The spinner has a fixed 32dp size and is centered by the surrounding Box.
    RequestState.Loading -> CalendarPagination {
        CircularProgressIndicator(modifier = Modifier.size(32.dp))
    }
    else -> Unit
}
