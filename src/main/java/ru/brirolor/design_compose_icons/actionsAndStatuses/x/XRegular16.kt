/*
 * Caches the vector from placeholderIcon("X16Regular", 16.0f) in a private field. The call happens
 * only on the first read, while the field is still null.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.x

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

@Suppress("ObjectPropertyName")
private var _x16Regular: ImageVector? = null

public val X16Regular: ImageVector
    get() = _x16Regular ?: placeholderIcon("X16Regular", 16.0f).also { _x16Regular = it }
