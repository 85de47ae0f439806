/*
 * Builds its icon once through placeholderIcon, passing the name and 16.0f. It keeps the result in
 * the private field and serves it from there afterwards.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.minusCircle

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

@Suppress("ObjectPropertyName")
private var _minusCircle16Regular: ImageVector? = null

public val MinusCircle16Regular: ImageVector
    get() = _minusCircle16Regular ?: placeholderIcon("MinusCircle16Regular", 16.0f).also { _minusCircle16Regular = it }
