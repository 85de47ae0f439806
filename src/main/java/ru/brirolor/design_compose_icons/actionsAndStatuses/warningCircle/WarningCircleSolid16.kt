/*
 * A getter checks the private field with the elvis operator. If the field is null, it calls
 * placeholderIcon with the name and 16.0f, stores the result and returns it.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.warningCircle

import androidx.compose.ui.graphics.vector.ImageVector
import ru.brirolor.design_compose_icons.core.placeholderIcon

@Suppress("ObjectPropertyName")
private var _warningCircle16Solid: ImageVector? = null

public val WarningCircle16Solid: ImageVector
    get() = _warningCircle16Solid ?: placeholderIcon("WarningCircle16Solid", 16.0f).also { _warningCircle16Solid = it }
