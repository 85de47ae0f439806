/*
 * Supplies shared input defaults: an inner padding, a corner shape, a border thickness and a
 * composable factory for DefaultInputColors. The factory reads its defaults from MaterialTheme, so
 * it can only be called during composition. Each disabled color defaults to its enabled color at
 * half alpha.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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

object KonturInputDefaults {
    /**
     * Applies the same 12dp inset on all four sides.
     */
    val ContentPadding = PaddingValues(12.dp)
    /**
     * Rounds every corner with an 8dp radius.
     */
    val InputShape: RoundedCornerShape = RoundedCornerShape(8.dp)
    /**
     * A plain Float with no unit attached, unlike the dp values above.
     */
    val BorderThickness = 2f

    /**
     * Kotlin evaluates default arguments left to right, so disabledTextColor =
     * textColor.copy(alpha = 0.5f) uses whatever textColor the caller passed: passing textColor =
     * Red alone gives a disabled Red at alpha 0.5, unless disabledTextColor is also given. The
     * icon and placeholder disabled colors follow the same rule. hintErrorColor picks the light or
     * dark error text constant from MaterialTheme.colors.isLight rather than from a theme
     * extension property.
     */
    @Composable
    fun inputColors(
        textColor: Color = MaterialTheme.colors.text,
        disabledTextColor: Color = textColor.copy(alpha = 0.5f),
        backgroundColor: Color = MaterialTheme.colors.inputBackground,
        cursorColor: Color = Color.Black,
        errorIndicatorColor: Color = MaterialTheme.colors.inputStrokeError,
        correctIndicatorColor: Color = MaterialTheme.colors.inputStrokeCorrect,
        correctHintColor: Color = MaterialTheme.colors.inputHintCorrect,
        leadingIconColor: Color = MaterialTheme.colors.inputPlaceholder,
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = 0.5f),
        trailingIconColor: Color = MaterialTheme.colors.inputPlaceholder,
        disabledTrailingIconColor: Color = trailingIconColor.copy(alpha = 0.5f),
        labelColor: Color = MaterialTheme.colors.inputLabel,
        hintColor: Color = MaterialTheme.colors.inputHint,
        hintErrorColor: Color = if (MaterialTheme.colors.isLight) KonturColor.MainErrorTextLight else KonturColor.MainErrorTextDark,
        optionColor: Color = MaterialTheme.colors.inputOption,
        placeholderColor: Color = MaterialTheme.colors.inputPlaceholder,
        disabledPlaceholderColor: Color = placeholderColor.copy(alpha = 0.5f)
    ): DefaultInputColors {
        // Every argument is passed by name, so reordering the parameters here or in the
        // constructor cannot swap two colors.
        return DefaultInputColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            errorIndicatorColor = errorIndicatorColor,
            correctIndicatorColor = correctIndicatorColor,
            correctHintColor = correctHintColor,
            leadingIconColor = leadingIconColor,
            disabledLeadingIconColor = disabledLeadingIconColor,
            trailingIconColor = trailingIconColor,
            disabledTrailingIconColor = disabledTrailingIconColor,
            labelColor = labelColor,
            hintColor = hintColor,
            hintErrorColor = hintErrorColor,
            optionColor = optionColor,
            placeholderColor = placeholderColor,
            disabledPlaceholderColor = disabledPlaceholderColor
        )
    }
}
