/*
 * Renders a tappable document cell as a rounded card. The card shows the document icon, or a blank
 * icon with a small spinner while loading, with the size text below it. CellBigDocumentView and
 * CellSmallDocumentView only fix icon size, inner padding and icon-to-text spacing, then delegate
 * to CellDocumentView. A tap passes item.id to onFileClick, even though the wrappers name that
 * lambda parameter uri.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.TestTag.DocumentFlowScreen.ListItemsTest.CellFile
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * Large preset with a 64x80 dp icon, 48 dp padding around the content and 16 dp between the icon
 * and the size text.
 */
@Composable
public fun CellBigDocumentView(
    item: DocumentFlowScreenUiItems.Content.DocumentUi.CellUi,
    modifier: Modifier = Modifier,
    onFileClick: (uri: String) -> Unit
) {
    CellDocumentView(
        item = item,
        modifier = modifier,
        spaceAfterIcon = 16.dp,
        imageModifier = Modifier.size(64.dp, 80.dp),
        contentModifier = Modifier.padding(48.dp),
        onFileClick = onFileClick
    )
}

/**
 * The caller's modifier comes first in the chain, so its padding sits outside the clipped card.
 */
@Composable
public fun CellDocumentView(
    item: DocumentFlowScreenUiItems.Content.DocumentUi.CellUi,
    spaceAfterIcon: Dp,
    onFileClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier
) {
    // Every test tag below ends with this id, which keeps tags distinct per cell when several
    // cells share a screen.
    val id = item.id
    // clip runs before background and clickable, so the rectangular background and the click
    // ripple are both cut to the 24 dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(LocalColors.current.background, shape = RectangleShape)
            .clickable { onFileClick(item.id) },
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart alignment for this column. contentModifier
        // supplies the inner padding.
        Column(
            modifier = contentModifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, the blank icon carries no test tag, so a lookup by the icon tag
            // matches only after loading ends. The 16 dp spinner is centred over the blank icon.
            if (item.isLoading) {
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        modifier = imageModifier,
                        painter = painterResource(id = R.drawable.ic_document_flow_document_blank),
                        contentDescription = null
                    )
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                }
            } else {
                // Tag format: canonical class name followed by "|"-separated non-null parts
                Image(
                    modifier = imageModifier.testTag(
                        "${CellFile::class.java.canonicalName ?: ""}" +
                            "|${item.iconRes}|DocumentFlowScreenCellFileFile${id}"
                    ),
                    painter = painterResource(id = item.iconRes),
                    contentDescription = null
                )
            }
            // The size text shows in both states. Its top padding equals spaceAfterIcon. Its tag
            // is the class name, "|", then the fixed prefix plus id, so id 7 gives
            // "...|DocumentFlowScreenCellFileSize7".
            Text(
                text = item.size,
                modifier = Modifier
                    .testTag(
                        "${CellFile::class.java.canonicalName ?: ""}|DocumentFlowScreenCellFileSize${id}"
                    )
                    .padding(top = spaceAfterIcon),
                color = LocalColors.current.disabledText,
                style = LocalTypography.current.bodyS
            )
        }
    }
}

/**
 * Small preset with a 32x48 dp icon and 16 dp padding. The 0 dp spacing puts the size text
 * directly under the icon.
 */
@Composable
public fun CellSmallDocumentView(
    item: DocumentFlowScreenUiItems.Content.DocumentUi.CellUi,
    modifier: Modifier = Modifier,
    onFileClick: (uri: String) -> Unit
) {
    CellDocumentView(
        item = item,
        modifier = modifier,
        spaceAfterIcon = 0.dp,
        imageModifier = Modifier.size(32.dp, 48.dp),
        contentModifier = Modifier.padding(16.dp),
        onFileClick = onFileClick
    )
}
