/*
 * Renders one tappable settings row: a label taken from a string resource on the left and a gray
 * right-arrow icon on the right. Taps go to the caller's onClick, and the row carries a tag that
 * tests can use to find it.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * text is a string resource id, not literal text. iconTint colours the label, while the arrow icon
 * always uses LocalColors.current.gray.
 */
@Composable
fun SettingsButton(
    text: Int,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color = LocalColors.current.primary,
) {
    // clickable comes before padding, so the whole padded area responds to taps. testTag is
    // applied last, to the padded row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the label all width not taken by the spacer and icon, which pushes the
        // arrow to the end. Long labels wrap, and Top alignment keeps the arrow beside the first
        // line.
        Text(
            stringResource(text),
            modifier = Modifier
                .weight(1f),
            color = iconTint,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.width(8.dp))
        ExternIcon(
            iconRes = R.drawable.ic_arrow_right,
            contentDescription = null,
            tint = LocalColors.current.gray,
        )
    }
}
