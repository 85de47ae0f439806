/*
 * Holds a button's enabled and disabled background and content colors, and gives the holder value
 * equality. Two instances with the same four colors compare equal and hash alike.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.ui.graphics.Color

class DefaultKonturButtonColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color
) : KonturButtonColors {
    /**
     * The identity check returns early. Otherwise all four colors must match field by field, and
     * the class check runs before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DefaultKonturButtonColors

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false

        return true
    }

    /**
     * Folds the four color hashes with a multiplier of 31, using the same fields that equals
     * compares. This keeps equal instances' hashes equal.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
