/*
 * Gives each CornersTransformation corner-type code a readable name for that transformation's
 * cache key, so 14 becomes DIAGONAL_FROM_TOP_LEFT.
 */
package ru.brirolor.chat.presentation.common

object CornerTypeNames {

    /**
     * Codes outside 1..15, such as 0, reach the else branch and throw NullPointerException, so
     * key() fails for them instead of returning a name.
     */
    fun name(cornerType: Int) = when (cornerType) {
        CornersTransformation.CORNER_ALL -> "ALL"
        CornersTransformation.CORNER_TOP_LEFT -> "TOP_LEFT"
        CornersTransformation.CORNER_TOP_RIGHT -> "TOP_RIGHT"
        CornersTransformation.CORNER_BOTTOM_LEFT -> "BOTTOM_LEFT"
        CornersTransformation.CORNER_BOTTOM_RIGHT -> "BOTTOM_RIGHT"
        CornersTransformation.CORNER_TOP -> "TOP"
        CornersTransformation.CORNER_BOTTOM -> "BOTTOM"
        CornersTransformation.CORNER_LEFT -> "LEFT"
        CornersTransformation.CORNER_RIGHT -> "RIGHT"
        CornersTransformation.CORNER_OTHER_TOP_LEFT -> "OTHER_TOP_LEFT"
        CornersTransformation.CORNER_OTHER_TOP_RIGHT -> "OTHER_TOP_RIGHT"
        CornersTransformation.CORNER_OTHER_BOTTOM_LEFT -> "OTHER_BOTTOM_LEFT"
        CornersTransformation.CORNER_OTHER_BOTTOM_RIGHT -> "OTHER_BOTTOM_RIGHT"
        CornersTransformation.CORNER_DIAGONAL_FROM_TOP_LEFT -> "DIAGONAL_FROM_TOP_LEFT"
        CornersTransformation.CORNER_DIAGONAL_FROM_TOP_RIGHT -> "DIAGONAL_FROM_TOP_RIGHT"
        else -> throw NullPointerException()
    }
}
