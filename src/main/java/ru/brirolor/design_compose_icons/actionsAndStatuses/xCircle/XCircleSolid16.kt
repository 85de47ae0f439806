/*
 * Lazily fills a private field from placeholderIcon("XCircle16Solid", 16.0f). Every read after
 * that returns the same stored vector.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

@Suppress("ObjectPropertyName")
private var _xCircle16Solid: ImageVector? = null

public val XCircle16Solid: ImageVector
    get() = _xCircle16Solid ?: placeholderIcon("XCircle16Solid", 16.0f).also { _xCircle16Solid = it }
