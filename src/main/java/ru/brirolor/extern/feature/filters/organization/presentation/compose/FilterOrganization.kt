/*
 * Renders one organization entry of a filter list: its name, an identifier subtitle built from inn
 * and kpp, and a checkbox that reflects the selection. Tapping the row and tapping the checkbox
 * both pass the organization to the same callback. The selection itself comes from
 * item.isSelected, so the caller must supply an updated item before the checkbox changes.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.RoundedCheckbox
import ru.brirolor.extern.feature.filters.organization.presentation.FilterOrganizationItems

@Composable
fun FilterOrganization(
    item: FilterOrganizationItems.OrganizationFilterUi,
    onClickOrganization: (Organization) -> Unit,
    modifier: Modifier = Modifier,
) {
    val rippleTrue = ripple(bounded = true)
    // remember keeps one interaction source across recompositions, so the ripple state of a press
    // survives redraws.
    val interactionSource = remember { MutableInteractionSource() }
    val organization = item.organization

    // Padding comes after clickable, so the ripple and the tap area also cover the 16dp side
    // margins.
    Column(
        modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = rippleTrue,
                onClick = { onClickOrganization(organization) },
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width left over after the checkbox, which keeps the
            // checkbox at the row's end.
            Column(Modifier.weight(1f).fillMaxWidth()) {
                Text(text = organization.name, style = ExternTheme.typography.bodyM)
                // For example, inn "123" and kpp "456" give "123-456", while inn "123" and a blank
                // kpp give "123".
                val inn = organization.inn
                val kpp = organization.kpp
                // Joined with a dash only when both parts are present
                val title = if (inn.isNotBlank() && kpp.isNotBlank()) "$inn-$kpp" else "$inn$kpp"
                Text(
                    text = title,
                    color = ExternTheme.colors.secondaryText,
                    style = ExternTheme.typography.bodyS,
                )
            }

            // The checkbox uses the row's callback, so both targets report the same organization.
            RoundedCheckbox(
                onClick = { onClickOrganization(organization) },
                isChecked = item.isSelected,
            )
        }
        // The divider sits inside the padded column, so it is inset 16dp on each side.
        ExternDivider(color = ExternTheme.colors.background)
    }
}
