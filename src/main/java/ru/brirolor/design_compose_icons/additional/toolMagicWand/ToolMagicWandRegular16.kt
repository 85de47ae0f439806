/*
 * The first read of ToolMagicWand16Regular calls placeholderIcon with the icon's name and size 16
 * and stores the result, which later reads return.
 */
package ru.brirolor.design_compose_icons.additional.toolMagicWand

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

private var _toolMagicWand16Regular: ImageVector? = null

public val ToolMagicWand16Regular: ImageVector
    get() = _toolMagicWand16Regular ?: placeholderIcon("ToolMagicWand16Regular", 16.0f).also { _toolMagicWand16Regular = it }
