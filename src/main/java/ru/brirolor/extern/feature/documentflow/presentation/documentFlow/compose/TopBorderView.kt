/*
 * Draws a 24 dp full-width strip as a rounded top edge: the background color fills the rectangle,
 * and the light background is painted over it with only the top corners rounded.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.common.shared.presentation.LocalColors

@Composable
internal fun TopBorderView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(
                color = LocalColors.current.background,
                shape = RectangleShape
            )
            .background(
                color = LocalColors.current.lightBackground,
                shape = RoundedCornerShape(24.dp, 24.dp)
            )
    )
}
