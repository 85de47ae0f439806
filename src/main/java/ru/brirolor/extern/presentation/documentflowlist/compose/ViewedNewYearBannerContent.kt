/*
 * Lays out a full-width row with the banner title on the left and a close button on the right,
 * separated by a fixed 20dp gap. The close button forwards taps to onCloseButtonClick.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.presentation.LocalColors

@Composable
fun ViewedNewYearBannerContent(
    title: String,
    onCloseButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // align(CenterVertically) overrides the row's Top alignment for the title box only.
        // weight(1f) gives the box whatever width is left after the spacer and close button are
        // measured, so a long title wraps rather than pushing the button out of the row.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Text style and colour come from composition locals, so they follow whichever
            // providers enclose this composable.
            Text(text = title, style = LocalTypography.current.subtitleS, color = LocalColors.current.white)
        }
        Spacer(Modifier.width(20.dp))
        // The modifier is passed positionally after named arguments, which compiles only while it
        // stays CloseButton's third parameter.
        CloseButton(color = LocalColors.current.secondaryText, onClick = onCloseButtonClick, Modifier.padding(12.dp))
    }
}
