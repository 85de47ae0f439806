/*
 * Renders a banner button's label inside a row. When an icon composable is supplied, it is drawn
 * first and followed by a 4 dp gap; the text then uses the medium button style with 16/20 sizes
 * set through nonScaledSp.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.extensions.compose.nonScaledSp

/**
 * Содержимое кнопки баннера: необязательная иконка и текст
 */
internal class BannerButtonContent(
    private val buttonText: String,
    private val buttonIconContent: @Composable (() -> Unit)?
) {

    @Composable
    fun invoke(
        scope: RowScope
    ) {
        // With a null icon, neither the icon nor the spacer is emitted, so the text starts right
        // at the row's leading edge.
        if (buttonIconContent != null) {
            buttonIconContent()
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = buttonText,
            style = LocalTypography.current.buttonMediumS,
            fontSize = 16.nonScaledSp,
            lineHeight = 20.nonScaledSp
        )
    }

}
