/*
 * Fixed color constants for the design kit, grouped in Light/Dark pairs that the extension
 * properties in ColorKt choose between using Colors.isLight.
 */
package ru.brirolor.design_compose

import androidx.compose.ui.graphics.Color

object KonturColor {

    /**
     * Each value is a 32-bit ARGB literal whose leading byte 0xFF makes it fully opaque.
     */
    val Black: Color = Color(0xFF000000)
    val White: Color = Color(0xFFFFFFFF)

    val GrayscaleLightBackgroundLight: Color = Color(0xFFF0F0F0)
    val GrayscaleLightBackgroundDark: Color = Color(0xFF2C2C2C)
    val GrayscaleBackgroundLight: Color = Color(0xFFE6E6E6)
    val GrayscaleBackgroundDark: Color = Color(0xFF434343)
    val GrayscaleTextLight: Color = Color(0xFF222222)
    val GrayscaleTextDark: Color = Color(0xFFE1E1E1)
    val GrayscaleDisabledTextLight: Color = Color(0xFFADADAD)
    val GrayscaleDisabledTextDark: Color = Color(0xFF676767)
    val GrayscaleSecondaryTextLight: Color = Color(0xFF757575)
    val GrayscaleSecondaryTextDark: Color = Color(0xFF989898)
    /**
     * Error and success colors each come in a Text and a Shape variant; ColorKt takes Shape for
     * input strokes and the success Text pair for the correct-input hint.
     */
    val MainErrorTextLight: Color = Color(0xFFCB3D35)
    val MainErrorTextDark: Color = Color(0xFFEE5042)
    val MainErrorShapeLight: Color = Color(0xFFDD473B)
    val MainErrorShapeDark: Color = Color(0xFFFF887B)
    val MainSuccessTextLight: Color = Color(0xFF477916)
    val MainSuccessTextDark: Color = Color(0xFF78BF2B)
    val MainSuccessShapeLight: Color = Color(0xFF538A1B)
    val MainSuccessShapeDark: Color = Color(0xFF5F9C20)
}
