/*
 * Defines the kit's text styles as TextStyle values. All of them are copies of one private base
 * style that fixes the font family, zero letter spacing and centered, untrimmed line height. Each
 * style then sets only its weight, size and line height, and the uppercase styles also add 1.sp
 * letter spacing. The object holds no mutable state, and KonturTheme reads it through
 * LocalTypography.
 */
package ru.brirolor.design_compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import ru.brirolor.extern.R

/**
 * Класс, определяющий текстовые стили КИТа.
 */
object KonturTypography {

    /**
     * Only Normal, Medium and Bold are registered, and every style below uses one of these three
     * weights.
     */
    private val fonts: List<Font> = listOf(
        Font(R.font.lab_grotesque_k_regular, FontWeight.Normal),
        Font(R.font.lab_grotesque_k_medium, FontWeight.Medium),
        Font(R.font.lab_grotesque_k_bold, FontWeight.Bold),
    )

    /**
     * internal, so other code in this module can use the family on its own, without a full
     * TextStyle.
     */
    internal val defaultFontFamily: FontFamily = FontFamily(fonts)

    /**
     * Trim.None keeps the extra line-height space above the first line and below the last, and
     * Center splits that space evenly around each line.
     */
    private val default = TextStyle.Default.copy(
        fontFamily = defaultFontFamily,
        letterSpacing = 0.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        )
    )

    /**
     * Headings step down by 4.sp in both size and line height, from H1 at 32/36 to H4 at 20/24, so
     * line height is always size plus 4.
     */
    val H1: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 32.sp,
        lineHeight = 36.sp
    )
    val H2: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 28.sp,
        lineHeight = 32.sp
    )
    val H3: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 24.sp,
        lineHeight = 28.sp
    )
    val H4: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        lineHeight = 24.sp
    )

    /**
     * subtitleL is the only Bold subtitle; subtitleS is Medium at 16/20.
     */
    val subtitleL: TextStyle = default.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 22.sp
    )
    val subtitleS: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 20.sp
    )
    /**
     * Same 18.sp size as subtitleL, but Normal weight with a 24.sp line height.
     */
    private val subtitleM: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 24.sp
    )

    /**
     * Body sizes 16, 14 and 12 have line heights 22, 20 and 16; bodyXS has the same values as
     * captionS.
     */
    val bodyM: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp
    )
    val bodyS: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
    val bodyXS: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

    /**
     * captionL differs from bodyS only in line height, 18 against 20.
     */
    val captionL: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp
    )
    val captionS: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

    /**
     * TextStyle does not change letter case; these styles only add Bold weight and 1.sp letter
     * spacing.
     */
    val uppercaseL: TextStyle = default.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        letterSpacing = 1.sp,
        lineHeight = 16.sp,
    )
    private val uppercaseM: TextStyle = default.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        letterSpacing = 1.sp,
        lineHeight = 14.sp,
    )

    /**
     * buttonMediumS below has the same weight, size and line height as subtitleS, that is Medium
     * at 16/20.
     */
    val buttonMediumL: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        lineHeight = 26.sp
    )
    val buttonMediumM: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 18.sp,
        lineHeight = 24.sp
    )
    val buttonMediumS: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 20.sp
    )
    /**
     * The Normal-weight button styles repeat the L, M and S sizes and line heights of the Medium
     * ones.
     */
    private val buttonRegularL: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 26.sp
    )
    private val buttonRegularM: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 24.sp
    )
    val buttonRegularS: TextStyle = default.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp
    )
    private val buttonRegularXS: TextStyle = default.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

    /**
     * Short names of the medium-weight M and S button styles.
     */
    val buttonM: TextStyle = buttonMediumM
    /**
     * Object properties initialise in declaration order, so these aliases must stay below
     * buttonMediumM and buttonMediumS; placed above them, they would read null.
     */
    val buttonS: TextStyle = buttonMediumS
}
