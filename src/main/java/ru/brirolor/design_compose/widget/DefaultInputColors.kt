package ru.brirolor.design_compose.widget

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Implements KonturInputColors and KonturTextFieldColors from seventeen fixed colors; each getter
 * wraps one of them in a State, and equals/hashCode cover all seventeen.
 */
class DefaultInputColors(
    val textColor: Color,
    val disabledTextColor: Color,
    val backgroundColor: Color,
    private val cursorColor: Color,
    val errorIndicatorColor: Color,
    val correctIndicatorColor: Color,
    val correctHintColor: Color,
    private val leadingIconColor: Color,
    private val disabledLeadingIconColor: Color,
    private val trailingIconColor: Color,
    private val disabledTrailingIconColor: Color,
    val labelColor: Color,
    val hintColor: Color,
    val hintErrorColor: Color,
    val optionColor: Color,
    private val placeholderColor: Color,
    private val disabledPlaceholderColor: Color
) : KonturInputColors, KonturTextFieldColors {

    /**
     * Represents the text color for the text field, depending on whether it is [enabled].
     */
    @Composable
    override fun textColor(enabled: Boolean): State<Color> {
        val color = if (enabled) textColor else disabledTextColor
        // rememberUpdatedState keeps the same State across recompositions and updates its value,
        // so readers see the new color when enabled flips.
        return rememberUpdatedState(color)
    }

    /**
     * Represents the cursor color for this text field.
     */
    @Composable
    override fun cursorColor(isError: Boolean): State<Color> {
        // The cursor keeps one color whether or not the field is in error.
        return rememberUpdatedState(cursorColor)
    }

    /**
     * Represents the indicator color for this text field, depending on whether or not it is
     * showing in an error state.
     */
    @Composable
    override fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Outside the error state the indicator is transparent, whatever enabled or focus are;
        // correctIndicatorColor is not chosen here.
        return rememberUpdatedState(if (isError) errorIndicatorColor else Color.Transparent)
    }

    /**
     * Represents the color used for the placeholder inside this text field, depending on whether it
     * is [enabled].
     */
    @Composable
    override fun placeholderColor(enabled: Boolean): State<Color> {
        val color = if (enabled) placeholderColor else disabledPlaceholderColor
        return rememberUpdatedState(color)
    }

    /**
     * Represents the color used for the leading icon of this text field, depending on whether it is
     * [enabled].
     */
    @Composable
    override fun leadingIconColor(enabled: Boolean, isError: Boolean): State<Color> {
        // Disabled takes precedence; isError never changes the icon color.
        val color = if (!enabled) disabledLeadingIconColor else leadingIconColor
        return rememberUpdatedState(color)
    }

    /**
     * Represents the color used for the trailing icon of this text field, depending on whether it is
     * [enabled].
     */
    @Composable
    override fun trailingIconColor(enabled: Boolean, isError: Boolean): State<Color> {
        // Same rule as the leading icon: disabled wins and isError has no effect.
        val color = if (!enabled) disabledTrailingIconColor else trailingIconColor
        return rememberUpdatedState(color)
    }

    /**
     * Represents the color used for the text field background.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // One background for both enabled and disabled fields.
        return rememberUpdatedState(backgroundColor)
    }

    @Composable
    override fun labelColor(
        enabled: Boolean,
        error: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // The label color ignores enabled, error and interaction state.
        return labelColor()
    }

    @Composable
    fun labelColor(): State<Color> {
        return rememberUpdatedState(labelColor)
    }

    /**
     * Disabled shares the Default hint color. Only Error and Correct change it.
     */
    @Composable
    fun hintColor(state: KonturInputState): State<Color> = rememberUpdatedState(
        when (state) {
            KonturInputState.Default, KonturInputState.Disabled -> hintColor
            KonturInputState.Error -> hintErrorColor
            KonturInputState.Correct -> correctHintColor
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance is never equal to a DefaultInputColors.
        if (other == null || this::class != other::class) return false

        other as DefaultInputColors

        if (textColor != other.textColor) return false
        if (disabledTextColor != other.disabledTextColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (cursorColor != other.cursorColor) return false
        if (errorIndicatorColor != other.errorIndicatorColor) return false
        if (correctIndicatorColor != other.correctIndicatorColor) return false
        if (correctHintColor != other.correctHintColor) return false
        if (leadingIconColor != other.leadingIconColor) return false
        if (disabledLeadingIconColor != other.disabledLeadingIconColor) return false
        if (trailingIconColor != other.trailingIconColor) return false
        if (disabledTrailingIconColor != other.disabledTrailingIconColor) return false
        if (labelColor != other.labelColor) return false
        if (hintColor != other.hintColor) return false
        if (hintErrorColor != other.hintErrorColor) return false
        if (optionColor != other.optionColor) return false
        if (placeholderColor != other.placeholderColor) return false
        if (disabledPlaceholderColor != other.disabledPlaceholderColor) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with the usual 31 multiplier; Int overflow just
     * wraps.
     */
    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + cursorColor.hashCode()
        result = 31 * result + errorIndicatorColor.hashCode()
        result = 31 * result + correctIndicatorColor.hashCode()
        result = 31 * result + correctHintColor.hashCode()
        result = 31 * result + leadingIconColor.hashCode()
        result = 31 * result + disabledLeadingIconColor.hashCode()
        result = 31 * result + trailingIconColor.hashCode()
        result = 31 * result + disabledTrailingIconColor.hashCode()
        result = 31 * result + labelColor.hashCode()
        result = 31 * result + hintColor.hashCode()
        result = 31 * result + hintErrorColor.hashCode()
        result = 31 * result + optionColor.hashCode()
        result = 31 * result + placeholderColor.hashCode()
        result = 31 * result + disabledPlaceholderColor.hashCode()
        return result
    }
}
