/*
 * Draws a colored rounded background and also attaches that color and shape as semantics
 * properties, so semantics-based checks can read them.
 */
package ru.brirolor.extern.common.shared.extensions.compose.test

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.brirolor.extern.common.shared.presentation.semantics.backgroundColorSemantic
import ru.brirolor.extern.common.shared.presentation.semantics.backgroundShapeSemantic

/**
 * Accepts only RoundedCornerShape, so the shape semantic always holds a rounded shape.
 */
fun Modifier.backgroundWithTest(
    color: Color,
    shape: RoundedCornerShape
): Modifier {
    return this.then(
        background(color, shape)
            .backgroundColorSemantic(color)
            .backgroundShapeSemantic(shape)
    )
}
