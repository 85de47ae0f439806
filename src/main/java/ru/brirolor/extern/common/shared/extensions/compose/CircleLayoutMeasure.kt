/*
 * Measures one child and reports a square layout whose side is the child's larger dimension, then
 * hands placement to CircleLayoutPlacement, which centres the child in that square.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

object CircleLayoutMeasure: (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Measure the child
        val placeable = measurable.measure(constraints)
        val placeableHeight = placeable.height
        val placeableWidth = placeable.width
        // Square side fits the larger dimension
        val newSize = max(placeableHeight, placeableWidth)
        // For example, a 100x60 child gives a 100x100 layout, and the child is placed at (0, 20).
        return scope.layout(newSize, newSize, placementBlock = CircleLayoutPlacement(
                placeable, newSize, placeableWidth, placeableHeight
        ))
    }
}
