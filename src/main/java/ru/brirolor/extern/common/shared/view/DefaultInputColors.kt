/*
 * Maps the state of a Kontur input field to the colors it draws with, choosing among sixteen
 * colors fixed at construction. Each composable getter picks a color from the enabled, error or
 * KonturInputState arguments and wraps it in rememberUpdatedState. The returned State object is
 * then kept across recompositions while its value follows the latest choice. Several getters
 * ignore some of their arguments, so that part of the look stays the same in every state. equals
 * and hashCode compare all sixteen colors, so two instances built from the same colors are equal.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by an [KonturInput]
 * in different states.
 */
internal class DefaultInputColors(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val backgroundColor: Color,
    private val cursorColor: Color,
    private val errorIndicatorColor: Color,
    private val correctIndicatorColor: Color,
    private val correctHintColor: Color,
    private val leadingIconColor: Color,
    private val disabledLeadingIconColor: Color,
    private val trailingIconColor: Color,
    private val disabledTrailingIconColor: Color,
    private val labelColor: Color,
    private val hintColor: Color,
    private val optionColor: Color,
    private val placeholderColor: Color,
    private val disabledPlaceholderColor: Color,
) : KonturInputColors {

    /**
     * The label keeps one color whether the field is enabled, in error or being interacted with;
     * none of the three arguments is read.
     */
    @Composable
    override fun labelColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> =
        rememberUpdatedState(labelColor)

    /**
     * Only enabled decides the color; isError is not read, so an enabled field in error still gets
     * leadingIconColor.
     */
    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isError: Boolean,
    ): State<Color> =
        rememberUpdatedState(
            if (!enabled) {
                disabledLeadingIconColor
            } else {
                leadingIconColor
            }
        )

    /**
     * A disabled field switches to disabledPlaceholderColor, and the error state has no say here.
     */
    @Composable
    override fun placeholderColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                placeholderColor
            } else {
                disabledPlaceholderColor
            }
        )

    /**
     * Uses the same rule as the leading icon: disabled wins, and the error flag leaves the color
     * unchanged.
     */
    @Composable
    override fun trailingIconColor(
        enabled: Boolean,
        isError: Boolean,
    ): State<Color> {
        return rememberUpdatedState(
            if (!enabled) {
                disabledTrailingIconColor
            } else {
                trailingIconColor
            }
        )
    }

    @Composable
    override fun textColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) textColor else disabledTextColor)

    /**
     * The background is the same whether or not the field is enabled.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = rememberUpdatedState(backgroundColor)

    /**
     * The cursor does not change color on error; it always returns cursorColor.
     */
    @Composable
    override fun cursorColor(isError: Boolean): State<Color> = rememberUpdatedState(cursorColor)

    /**
     * The field draws its own border (AppSearchField), so the indicator shows only an error.
     */
    @Composable
    override fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> = rememberUpdatedState(if (isError) errorIndicatorColor else Color.Transparent)

    /**
     * Unlike the overridden getters, this one is keyed by the full KonturInputState. For example,
     * Error returns errorIndicatorColor, the same color indicatorColor uses, so the hint and the
     * error line match, while Correct returns correctHintColor.
     */
    @Composable
    fun hintColor(state: KonturInputState): State<Color> {
        val colorVal = when (state) {
            // A disabled field keeps the default hint color.
            KonturInputState.Default, KonturInputState.Disabled -> hintColor
            KonturInputState.Error -> errorIndicatorColor
            KonturInputState.Correct -> correctHintColor
        }
        return rememberUpdatedState(colorVal)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, and a null other fails here too, because
        // null?.javaClass is null and so differs from the class.
        if (other?.javaClass != DefaultInputColors::class.java) return false

        // This cast cannot fail, because the class check above has already passed; it only lets
        // the private fields of other be read.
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
        if (optionColor != other.optionColor) return false
        if (placeholderColor != other.placeholderColor) return false
        return disabledPlaceholderColor == other.disabledPlaceholderColor
    }

    /**
     * Mixes the sixteen colors in the same order equals compares them, using multiplier 31, so any
     * two equal instances produce the same hash.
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
        result = 31 * result + optionColor.hashCode()
        result = 31 * result + placeholderColor.hashCode()
        result = 31 * result + disabledPlaceholderColor.hashCode()
        return result
    }
}
