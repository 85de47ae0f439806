/*
 * Lays out one deadline group: a DateItem header showing deadlineString, then a FormItemCard for
 * each form with 24dp side padding. Each card gets the same deadlineDate and click callback, so a
 * click reports the form along with this group's date.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm

@Composable
fun FormsListView(
    deadlineString: String,
    deadlineDate: LocalDate,
    forms: ImmutableList<CalendarForm>,
    onFormItemCardClick: (CalendarForm, LocalDate) -> Unit,
) {
    DateItem(deadlineString)
    forms.forEachIndexed { index, form ->
        FormItemCard(
            form = form,
            deadlineDate = deadlineDate,
            onCardClick = onFormItemCardClick,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        )
        // The spacer goes only between cards. With three forms lastIndex is 2, so two 8dp gaps
        // follow indices 0 and 1.
        if (index != forms.lastIndex) {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
