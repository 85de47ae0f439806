/*
 * Draws a plain ticket status block in one horizontally centered column: a white icon on a round
 * colored badge, then a caption and a description. The icon, badge color and both texts come from
 * the PlainUi item, while the remaining colors and typography come from ExternTheme. Each visible
 * element carries a fixed test tag.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.plain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.common.shared.extensions.compose.test.backgroundWithTest
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * View Компонента обычного статуса в тикете
 */
@Composable
internal fun PlainView(
    item: DocumentFlowScreenUiItems.Content.PlainUi,
    modifier: Modifier = Modifier,
) {
    // Horizontal centering lets the 40 dp badge and text lines of different widths share one
    // vertical axis.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The 64 dp gap comes first, which pushes the whole status block down from the top of the
        // column.
        Spacer(Modifier.height(64.dp))
        // Modifier order sets the geometry. The background comes before size, so the circle fills
        // the full 40 dp, and padding after size leaves 40 − 2×8 = 24 dp for the glyph.
        ExternIcon(
            item.iconVector,
            contentDescription = null,
            modifier =
                Modifier
                    // иконкам тоже нужны тэги, чтобы можно было работать через ui-тесты
                    .testTag("DocumentFlowScreenPlainIcon")
                    .backgroundWithTest(item.iconBackgroundColor, shape = CircleShape)
                    .size(40.dp)
                    .padding(8.dp),
            tint = ExternTheme.colors.white,
        )
        Spacer(Modifier.height(16.dp))
        // Caption and description are stacked with no spacer between them, unlike the fixed gaps
        // around the icon.
        Text(
            text = item.statusCaption,
            modifier = Modifier.testTag("DocumentFlowScreenPlainTitle"),
            color = ExternTheme.colors.text,
            style = ExternTheme.typography.H4,
        )
        Text(
            text = item.statusDescription,
            modifier = Modifier.testTag("DocumentFlowScreenPlainSubtitle"),
            color = ExternTheme.colors.text,
            style = ExternTheme.typography.bodyM,
        )
    }
}
