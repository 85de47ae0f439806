/*
 * Wraps settings content in a full-width card with 16dp rounded corners and no elevation; callers
 * may override the card's surface colour.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.common.shared.presentation.ExternColors

@Composable
fun SettingsCard(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ExternColors.onPrimary
) {
    // Two colours are layered here. The modifier paints ExternColors.onPrimary in the same rounded
    // shape behind the card, whatever backgroundColor is passed. The Card's own surface uses
    // backgroundColor. fillMaxWidth is added after the caller's modifier.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(ExternColors.onPrimary, shape = RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        content = content
    )
}
