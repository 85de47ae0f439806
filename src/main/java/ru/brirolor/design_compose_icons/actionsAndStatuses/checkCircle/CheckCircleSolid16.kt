/*
 * Gives a lazily cached ImageVector. The first read builds it with placeholderIcon from its name
 * and 16.0f and stores it. Later reads return the stored instance.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.checkCircle

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

@Suppress("ObjectPropertyName")
private var _checkCircle16Solid: ImageVector? = null

public val CheckCircle16Solid: ImageVector
    get() = _checkCircle16Solid ?: placeholderIcon("CheckCircle16Solid", 16.0f).also { _checkCircle16Solid = it }
