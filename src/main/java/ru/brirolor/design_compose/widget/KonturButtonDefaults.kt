/*
 * Holds the default padding and the color factory for Kontur buttons. primaryColors fills any
 * unset color from MaterialTheme and derives each disabled color from its enabled one, so it must
 * be called inside a composable.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object KonturButtonDefaults {
    /**
     * 16 dp on each side and 6 dp top and bottom, so with Small's 32 dp minimum height the content
     * gets 20 dp.
     */
    val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)

    /**
     * Defaults read MaterialTheme.colors. As in KonturInputDefaults, each disabled color defaults
     * to its enabled color with alpha set to 0.5.
     */
    @Composable
    fun primaryColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor: Color = backgroundColor.copy(alpha = 0.5f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.5f),
    ): DefaultKonturButtonColors = DefaultKonturButtonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
    )
}
