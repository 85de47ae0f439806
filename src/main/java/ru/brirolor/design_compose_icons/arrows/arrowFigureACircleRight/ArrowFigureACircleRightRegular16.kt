/*
 * ArrowFigureACircleRight16Regular resolves lazily: the first read calls placeholderIcon with the
 * name and size 16 and stores the result, which later reads return.
 */
package ru.brirolor.design_compose_icons.arrows.arrowFigureACircleRight

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

private var _arrowFigureACircleRight16Regular: ImageVector? = null

public val ArrowFigureACircleRight16Regular: ImageVector
    get() = _arrowFigureACircleRight16Regular ?: placeholderIcon("ArrowFigureACircleRight16Regular", 16.0f).also { _arrowFigureACircleRight16Regular = it }
