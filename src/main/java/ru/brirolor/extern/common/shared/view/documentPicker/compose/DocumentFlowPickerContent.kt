/*
 * Renders a picker made of a title and a lazy list of document flow rows, each of which reports
 * its id through a click callback. DocumentFlowPickerContent reads the title and the item list
 * from the state it is given and hands each DocumentFlowUi to the private DocumentFlowItemView.
 * That view lays out an optional leading icon, up to three text lines and an optional trailing
 * marker. Nothing is remembered here: the caller owns the state and decides what a click does
 * through onDocumentClick. Test tags on the container, header, list and row parts let UI tests
 * find them.
 */
package ru.brirolor.extern.common.shared.view.documentPicker.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.common.shared.extensions.compose.IfNotEmpty
import ru.brirolor.extern.common.shared.extensions.compose.test.backgroundWithTest
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.presentation.semantics.lazyListIndexSemantic
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerItems
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi

@Composable
fun DocumentFlowPickerContent(
    state: DocumentFlowPickerStateUi,
    onDocumentClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("DocumentPicker")
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header uses the same 24dp side inset as the rows and is cut to two lines with an
        // ellipsis.
        Text(
            text = state.title,
            modifier = Modifier.testTag("DocumentPickerHeader").padding(horizontal = 24.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = KonturTypography.subtitleS
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The list is read once so that the lastIndex check inside the item lambda compares
        // against the same list that itemsIndexed is iterating.
        val documentFlowItems = state.documentFlowItems
        LazyColumn(
            modifier = Modifier.testTag("DocumentPickerScreenList")
        ) {
            itemsIndexed(documentFlowItems) { index, item ->
                when (item) {
                    is DocumentFlowPickerItems.DocumentFlowUi -> {
                        // The row's list index goes into lazyListIndexSemantic, and the resulting
                        // modifier is passed to the row. The click callback is passed through
                        // unchanged.
                        DocumentFlowItemView(
                            ui = item,
                            onDocumentFlowClick = onDocumentClick,
                            modifier = lazyListIndexSemantic(index)
                        )

                        // Divider between items, extra bottom space after the last one
                        if (index != documentFlowItems.lastIndex) {
                            // For example, with three items, indices 0 and 1 get a divider below
                            // them and index 2 gets the 16dp spacer instead.
                            ExternDivider(modifier = Modifier.padding(horizontal = 24.dp))
                        } else {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row. clickable comes before padding in the chain, so the touch area includes the 24dp
 * and 16dp padding and not only the content.
 */
@Composable
private fun DocumentFlowItemView(
    ui: DocumentFlowPickerItems.DocumentFlowUi,
    onDocumentFlowClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable { onDocumentFlowClick(ui.id) }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Leading icon. Both drawn variants leave a 16dp gap before the text: a Spacer for Vector
        // and end padding for Image. None lets the text start right at the row's inner edge.
        when (val icon = ui.icon) {
            is DocumentFlowPickerItems.DocumentFlowUi.Icon.Vector -> with(icon) {
                Row(modifier = Modifier) {
                    // The background is applied at 28dp before the 6dp inner padding. So the
                    // circle fills the full 28dp while the white glyph gets 28 - 2 × 6 = 16dp.
                    ExternIcon(
                        modifier = Modifier
                            .testTag("DocumentPickerListItemTestVectorDocumentIcon")
                            .backgroundWithTest(backgroundColor, CircleShape)
                            .size(28.dp)
                            .padding(6.dp),
                        imageVector = iconVector,
                        contentDescription = null,
                        tint = ExternColors.white
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
            is DocumentFlowPickerItems.DocumentFlowUi.Icon.Image -> {
                // The image is drawn at the painter's own size, because no size modifier is set.
                Image(
                    modifier = Modifier.padding(end = 16.dp),
                    painter = painterResource(icon.imageRes),
                    contentDescription = null
                )
            }
            is DocumentFlowPickerItems.DocumentFlowUi.Icon.None -> Unit // Nothing.
        }
        // weight(1f) gives the text column all the width left after the icon and the trailing
        // element. Long text then ellipsizes instead of pushing the trailing marker off the row.
        // The column is centred vertically even though the row aligns its children to the top.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The title, subtitle and description are each wrapped in IfNotEmpty on their own
            // string, so each line is decided separately. All three are limited to two lines.
            ui.title.IfNotEmpty {
                Text(
                    text = ui.title,
                    modifier = Modifier.testTag("DocumentPickerListItemTestTitle"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = KonturTypography.subtitleS
                )
            }
            ui.subtitle.IfNotEmpty {
                Text(
                    text = ui.subtitle,
                    modifier = Modifier.testTag("DocumentPickerListItemTestSubtitle"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = KonturTypography.bodyS
                )
            }
            // The description differs from the subtitle only by its secondaryText colour.
            ui.description.IfNotEmpty {
                Text(
                    text = ui.description,
                    modifier = Modifier.testTag("DocumentPickerListItemTestDescription"),
                    color = ExternColors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = KonturTypography.bodyS
                )
            }
        }
        // Trailing marker. nextType is nullable, and null is handled the same way as None, so the
        // row simply ends with the text column.
        when (val type = ui.nextType) {
            is DocumentFlowPickerItems.DocumentFlowUi.NextType.Icon -> {
                // The tint comes from the item, unlike the leading vector icon, which is always
                // white.
                ExternIcon(imageVector = type.iconVector, contentDescription = null, tint = type.tint)
            }
            is DocumentFlowPickerItems.DocumentFlowUi.NextType.Text -> {
                Text(
                    text = type.text,
                    modifier = Modifier.align(Alignment.Top),
                    color = ExternColors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = KonturTypography.bodyS
                )
            }
            is DocumentFlowPickerItems.DocumentFlowUi.NextType.None -> Unit // Nothing.
            null -> Unit
        }
    }
}
