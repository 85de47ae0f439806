package ru.brirolor.design_compose_icons.additional.naturePlantTreeFir

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the built vector once created; null means it has not been built yet.
 */
private var _naturePlantTreeFir24Regular: ImageVector? = null
