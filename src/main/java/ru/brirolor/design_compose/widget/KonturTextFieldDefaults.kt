/*
 * Holds the fixed layout values for Kontur input fields and builds their color set from the
 * current MaterialTheme colors. inputColors fills each slot of DefaultInputColors from the theme's
 * input colors, and the disabled slots reuse the enabled colors at half alpha. ContentPadding,
 * InputShape and BorderThickness are internal, so they are only visible inside this module.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturColor
import ru.brirolor.design_compose.inputBackground
import ru.brirolor.design_compose.inputHint
import ru.brirolor.design_compose.inputHintCorrect
import ru.brirolor.design_compose.inputLabel
import ru.brirolor.design_compose.inputOption
import ru.brirolor.design_compose.inputPlaceholder
import ru.brirolor.design_compose.inputStrokeCorrect
import ru.brirolor.design_compose.inputStrokeError
import ru.brirolor.design_compose.text

object KonturTextFieldDefaults {

    /**
     * The single-argument PaddingValues puts the same 12dp on the start, top, end and bottom
     * sides.
     */
    internal val ContentPadding: PaddingValues = PaddingValues(12.dp)
    /**
     * Every corner gets the same 8dp radius.
     */
    internal val InputShape: Shape = RoundedCornerShape(8.dp)
    /**
     * This is a plain Float, not a Dp, so any conversion to density units is up to the code that
     * reads it.
     */
    internal val BorderThickness: Float = 2F

    /**
     * Reads MaterialTheme.colors, so it must be called during composition and follows the current
     * theme. The error hint color is picked by isLight.
     */
    @Composable
    fun inputColors(): DefaultInputColors = with(MaterialTheme.colors) {
        // Each disabled slot copies its enabled color with alpha set to 0.5, so an opaque text
        // color becomes half transparent. cursorColor is fixed to black and does not follow
        // isLight or the theme.
        DefaultInputColors(
            textColor = text,
            disabledTextColor = text.copy(alpha = .5F),

            backgroundColor = inputBackground,
            cursorColor = Color.Black,

            errorIndicatorColor = inputStrokeError,
            correctIndicatorColor = inputStrokeCorrect,
            correctHintColor = inputHintCorrect,

            leadingIconColor = inputPlaceholder,
            disabledLeadingIconColor = inputPlaceholder.copy(alpha = .5F),
            trailingIconColor = inputPlaceholder,
            disabledTrailingIconColor = inputPlaceholder.copy(alpha = .5F),

            labelColor = inputLabel,
            hintColor = inputHint,

            hintErrorColor = if (isLight) KonturColor.MainErrorTextLight else KonturColor.MainErrorTextDark,

            optionColor = inputOption,

            placeholderColor = inputPlaceholder,

            disabledPlaceholderColor = inputPlaceholder.copy(alpha = .5F),
        )
    }

}
