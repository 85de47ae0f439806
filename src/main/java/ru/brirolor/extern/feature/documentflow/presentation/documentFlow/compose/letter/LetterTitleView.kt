/*
 * Renders the title line inside a letter. The item's text is drawn in the item's own color with
 * the body style, and a fixed 24 dp gap follows before whatever comes next.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.letter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.presentation.semantics.textColorSemantic
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * View заголовка внутри письма
 */
@Composable
internal fun LetterTitleView(item: DocumentFlowScreenUiItems.Content.LetterUi.TitleUi, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The same item.color goes both to the semantics modifier and to the text color, so the
        // two always get the same value.
        Text(
            text = item.text,
            modifier =
                Modifier
                    .testTag("DocumentFlowScreenLetterTitle")
                    .textColorSemantic(item.color),
            color = item.color,
            style = LocalTypography.current.bodyM,
        )
        // The spacer sits inside the column, so any padding or size set through the caller's
        // modifier also covers this gap.
        Spacer(Modifier.height(24.dp))
    }
}
