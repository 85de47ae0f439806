/*
 * Lays out one calendar form entry. The short name sits on the left, up to two lines and
 * ellipsized. The status goes on the same row, or in a block below when there are several
 * statuses. The caller, such as FormItemCard, decides which status model to pass in.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status.FormListStatus
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status.MultipleStatusView
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status.SingleStatusView

@Composable
fun FormItem(
    form: CalendarForm,
    formListStatus: FormListStatus,
    modifier: Modifier = Modifier
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the name fill whatever width the status view leaves, so a long name
            // wraps or ellipsizes instead of pushing the status off the row.
            Text(
                text = form.formShortName,
                style = LocalTypography.current.subtitleS,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Only one status entry is drawn inline. A MultipleStatuses holding one element is
            // drawn here through MultipleStatusView, although FormItemCard builds a SingleStatus
            // for one item instead.
            when (formListStatus) {
                is FormListStatus.MultipleStatuses -> {
                    if (formListStatus.formsStatuses.size == 1) {
                        MultipleStatusView(
                            formListStatus,
                            Modifier
                        )
                    }
                }

                is FormListStatus.SingleStatus -> SingleStatusView(formListStatus, Modifier)

                else -> {}
            }
        }
        // Two or more statuses go below the row after a 16 dp gap, and the caller's modifier is
        // applied here as well as on the Row.
        if (formListStatus is FormListStatus.MultipleStatuses) {
            if (formListStatus.formsStatuses.size > 1) {
                Spacer(modifier = Modifier.height(16.dp))
                MultipleStatusView(formListStatus, modifier)
            }
        }
    }
}
