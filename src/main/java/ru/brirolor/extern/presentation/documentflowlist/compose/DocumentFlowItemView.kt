/*
 * Renders one tappable row of the document-flow list in Compose. On the left is a status badge; on
 * the right is a column with the title and date line, an optional description, the organization
 * and the demand-response state. The column ends with a divider, or with bottom space on the last
 * row. DocumentFlowStatusStateView draws the badge as a coloured circle with a white icon, or as
 * an empty box of the same size when the item has no icon.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.extensions.compose.test.backgroundWithTest
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems

@Composable
internal fun DocumentFlowItemView(
    document: DocumentFlowListUiItems.Item,
    selectDocumentFlow: (DocumentFlowListUiItems.Item) -> Unit,
    isLastDocument: Boolean,
    modifier: Modifier = Modifier,
) {

    // clickable comes before padding in the chain, so the padded margins are part of the tap area,
    // and a tap hands back the same item that was rendered.
    Row(
        modifier = modifier
            .clickable { selectDocumentFlow(document) }
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The badge's top padding of 8dp pushes it down, roughly level with the title's first
        // line.
        DocumentFlowStatusStateView(
            document.statusIcon,
            document.statusType,
            Modifier.padding(start = 0.dp, end = 16.dp, bottom = 16.dp, top = 8.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            // The title takes weight 1f, so the date keeps its natural width and the title fills
            // whatever is left. The two texts share a first baseline even though their typography
            // styles differ.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // A null title becomes an empty string. Long titles wrap to at most three lines
                // and then end in an ellipsis.
                Text(
                    text = document.title.orEmpty(),
                    modifier = Modifier
                        .testTag("DocumentFlowListScreenItemTitle")
                        .padding(end = 16.dp)
                        .weight(1f)
                        .alignBy(FirstBaseline),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = ExternTheme.typography.subtitleS
                )

                Text(
                    text = document.date.orEmpty(),
                    modifier = Modifier
                        .testTag("DocumentFlowListScreenItemDate")
                        .alignBy(FirstBaseline),
                    color = ExternTheme.colors.secondaryText,
                    style = ExternTheme.typography.bodyS
                )
            }

            // description is read without a null check, so it is non-null here. An empty
            // description adds no row at all.
            if (document.description.isNotEmpty()) {
                Text(
                    text = document.description,
                    modifier = Modifier.testTag("DocumentFlowListScreenItemDescription"),
                    style = ExternTheme.typography.bodyS
                )
            }

            Text(
                text = document.organization,
                modifier = Modifier.testTag("DocumentFlowListScreenItemOrganization"),
                color = ExternTheme.colors.secondaryText,
                style = ExternTheme.typography.bodyS
            )

            DocumentFlowDemandResponseStateView(
                document.status,
                Modifier.padding(top = 4.dp),
            )

            // The last row gets 24dp of empty space at the bottom. Every other row gets a divider
            // under its text column instead.
            if (isLastDocument) {
                Spacer(modifier = Modifier.height(24.dp))
            } else {
                ExternDivider(
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
    }
}

@Composable
fun DocumentFlowStatusStateView(
    statusIcon: DocumentFlowStatusIcon?,
    statusType: DocumentFlowStatusType,
    modifier: Modifier = Modifier,
) {
    // Only statusIcon decides which branch is drawn. The background colour is read from statusType
    // even when no icon will be shown.
    val iconVector = statusIcon?.iconRes
    val backgroundColor = statusType.backgroundColor
    // The Box stacks its children in order, so the 16dp icon is drawn over the 28dp circle and is
    // centred with 6dp to spare on each side.
    if (iconVector != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .testTag("DocumentFlowListScreenItemStatusImageBackground")
                    .size(28.dp)
                    .clip(CircleShape)
                    .backgroundWithTest(
                        color = backgroundColor,
                        shape = CircleShape,
                    )
            )
            ExternIcon(
                iconRes = iconVector,
                contentDescription = null,
                modifier = Modifier
                    .testTag("DocumentFlowListScreenItemStatusImage")
                    .size(16.dp),
                tint = LocalColors.current.white,
            )
        }
    } else {
        // When there is no icon, this empty box keeps the same 28dp content size and the caller's
        // padding. Text columns therefore stay aligned whether or not a row has an icon.
        Box(
            modifier = modifier.size(28.dp)
        )
    }
}
