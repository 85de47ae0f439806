/*
 * Renders one tappable entry of an organization list: a divider on top, then an optional icon
 * beside the organization name and an optional status line. Tapping anywhere in the cell sends the
 * item's id to onClick. The text column changes its start padding so the content keeps a 24dp left
 * inset whether or not an icon is shown.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationStatusItems

@Composable
internal fun OrganizationStatusItem(
    item: OrganizationStatusItems.StatusFormUi,
    onClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clickable modifier wraps the whole column, divider included, so the entire cell is the
    // tap target.
    Column(
        modifier = modifier.clickable { onClick(item.id) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider is inset 24dp on each side, which matches the outer inset of the content
        // below it.
        ExternDivider(modifier = Modifier.padding(horizontal = 24.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // When iconResId is null, no image is drawn and no space is kept for it.
            item.iconResId?.let {
                Image(
                    painter = painterResource(id = it),
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            end = 16.dp,
                        ),
                    contentDescription = null,
                )
            }

            // weight(1f) gives the text all the width left after the icon. Long names then
            // ellipsize instead of widening the row. With an icon, its 24dp start and 16dp end
            // padding already place the text, so the start padding here is 0dp.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(
                        start = if (item.iconResId != null) 0.dp else 24.dp,
                        end = 24.dp,
                        top = 16.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.organizationName,
                    style = LocalTypography.current.subtitleS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // When statusResId is null, the second line is left out and the name appears
                // alone.
                item.statusResId?.let { statusResId ->
                    Text(
                        text = stringResource(id = statusResId),
                        style = LocalTypography.current.bodyS,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
