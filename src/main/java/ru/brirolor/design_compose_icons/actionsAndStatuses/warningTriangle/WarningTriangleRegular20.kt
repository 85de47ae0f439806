/*
 * Declares a private nullable ImageVector slot that starts out null.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.warningTriangle

import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("ObjectPropertyName")
private var _warningTriangle20Regular: ImageVector? = null
