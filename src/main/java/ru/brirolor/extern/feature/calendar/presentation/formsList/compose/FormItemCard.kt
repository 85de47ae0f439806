/*
 * Builds the card for one calendar form. It turns the form's per-status totals into a
 * FormListStatus, picks the inner padding from that status, and hands the form and status to
 * FormItem. A tap reports the form and the given deadline date through onCardClick.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status.FormListStatus
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status.FormStatus
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status.FormStatusItem

@Composable
fun FormItemCard(
    form: CalendarForm,
    deadlineDate: LocalDate,
    onCardClick: (CalendarForm, LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ExternColors.onPrimary,
) {
    // Statuses keep this fixed order, and zero counts are dropped, so only statuses with at least
    // one report reach the view.
    val items = listOf(
        FormStatusItem(
            count = form.totalStatusCount.totalNotSentCount,
            status = FormStatus.NotSent
        ),
        FormStatusItem(
            count = form.totalStatusCount.totalDeclinedCount,
            status = FormStatus.Declined
        ),
        FormStatusItem(
            count = form.totalStatusCount.totalRebukeCount,
            status = FormStatus.Rebuke
        ),
        FormStatusItem(
            count = form.totalStatusCount.totalSentCount,
            status = FormStatus.Sent
        ),
        FormStatusItem(
            count = form.totalStatusCount.totalNotSentAfterDeadlineCount,
            status = FormStatus.NotSentAfterDeadline
        ),
        FormStatusItem(
            count = form.totalStatusCount.totalSuccessCount,
            status = FormStatus.Success
        ),
    ).filter { it.count != 0 }

    // Example: NotSent 0, Declined 2, Sent 3 and the rest 0 leave two items, giving
    // MultipleStatuses. Sent 3 alone gives SingleStatus. All zero falls back to NotSent with count
    // 1, so a status is always shown.
    val statuses = when {
        items.size > 1 -> FormListStatus.MultipleStatuses(items)
        items.isNotEmpty() -> FormListStatus.SingleStatus(items[0])
        else -> FormListStatus.SingleStatus(FormStatusItem(count = 1, status = FormStatus.NotSent))
    }

    // Several statuses are drawn as a block under the name, so the card uses 12 dp inner padding
    // instead of 16 dp. Clipping before clickable keeps the click ripple inside the 16 dp rounded
    // corners.
    Card(
        modifier = modifier
            .background(ExternColors.onPrimary, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onCardClick(form, deadlineDate) }
            .fillMaxWidth(1f)
            .padding(
                if (statuses is FormListStatus.MultipleStatuses && statuses.formsStatuses.size > 1) 12.dp else 16.dp
            ),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        FormItem(
            form = form,
            formListStatus = statuses,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}
