/*
 * Builds NaturePlantTreeFir24Regular on first read by calling placeholderIcon with its name and
 * size 24, then caches the result so later reads reuse it.
 */
package ru.brirolor.design_compose_icons.additional.naturePlantTreeFir

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

private var _naturePlantTreeFir24Regular: ImageVector? = null

public val NaturePlantTreeFir24Regular: ImageVector
    get() = _naturePlantTreeFir24Regular ?: placeholderIcon("NaturePlantTreeFir24Regular", 24.0f).also { _naturePlantTreeFir24Regular = it }
