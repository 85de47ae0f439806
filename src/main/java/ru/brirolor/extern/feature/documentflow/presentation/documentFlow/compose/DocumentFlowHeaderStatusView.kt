/*
 * Draws a status badge as a rounded box filled with the item's background colour, holding the
 * item's text in its own colour. The box's test tag joins the HeaderStatusTest class name with
 * that same background colour, so tests can tell badges apart by status colour.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.common.shared.presentation.TestTag.DocumentFlowScreen.ListItemsTest.HeaderStatusTest
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems
import kotlin.reflect.KClass

@Composable
fun DocumentFlowHeaderStatusView(
    item: DocumentFlowScreenUiItems.HeaderStatusUi,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then background before padding, so the coloured shape
    // spans the padding and the text sits inset within it.
    Box(
        modifier
            .testTag(
                HeaderStatusTest::class.getTestTag(
                    color = item.backgroundColor
                )
            )
            .background(
                color = item.backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // This tag is the same for every badge, so tests must reach it through the box's
        // colour-specific tag.
        Text(
            modifier = Modifier.testTag("DocumentFlowScreenHeaderStatusTestText"),
            text = item.text,
            color = item.textColor,
            style = KonturTypography.buttonRegularS
        )
    }
}

// Test tag: the class's canonical name, then the status colour, separated by "|"
private fun KClass<*>.getTestTag(color: Color): String = "${java.canonicalName ?: ""}|$color"
