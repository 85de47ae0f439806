package ru.brirolor.design_compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.buttonSecondaryText

/**
 * Styles and colors named by role and size, built from the kit's LocalTypography and
 * MaterialTheme.colors, so they follow the KonturTheme in scope.
 */
object Theme {
    val typography: ThemeTypography = ThemeTypography
    val colors: ThemeColors = ThemeColors
}

object ThemeTypography {
    @Composable
    fun HeadlineBold17(): TextStyle = LocalTypography.current.subtitleL.copy(fontSize = 17.sp)

    @Composable
    fun BodyBold17(): TextStyle = LocalTypography.current.bodyM.copy(fontWeight = FontWeight.Bold, fontSize = 17.sp)
}

object ThemeColors {
    /**
     * Text of a Tertiary button, which has no fill of its own.
     */
    val buttonFillColTertiaryReadable: Color
        @Composable get() = MaterialTheme.colors.buttonSecondaryText
}
