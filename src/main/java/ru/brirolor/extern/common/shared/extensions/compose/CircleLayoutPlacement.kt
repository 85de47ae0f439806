/*
 * Places a child centred in a square of the given diameter. Each offset is half the spare space,
 * rounded down by integer division when the gap is odd.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.ui.layout.Placeable

class CircleLayoutPlacement(
    private val placeable: Placeable,
    private val newDiameter: Int,
    private val currentWidth: Int,
    private val currentHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative((newDiameter - currentWidth)/2, (newDiameter - currentHeight)/2)
        }
    }

}
