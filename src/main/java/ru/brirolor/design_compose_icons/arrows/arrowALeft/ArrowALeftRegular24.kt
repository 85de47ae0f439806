/*
 * ArrowALeft24Regular is created on first access through placeholderIcon with size 24, and the
 * cached instance is returned afterwards.
 */
package ru.brirolor.design_compose_icons.arrows.arrowALeft

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

private var _arrowALeft24Regular: ImageVector? = null

public val ArrowALeft24Regular: ImageVector
    get() = _arrowALeft24Regular ?: placeholderIcon("ArrowALeft24Regular", 24.0f).also { _arrowALeft24Regular = it }
