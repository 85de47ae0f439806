package ru.brirolor.design_compose_icons.additional.toolMagicWand

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the built vector once created; null means it has not been built yet.
 */
private var _toolMagicWand16Regular: ImageVector? = null
