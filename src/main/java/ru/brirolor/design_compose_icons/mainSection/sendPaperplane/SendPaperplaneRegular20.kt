/*
 * Declares just one private ImageVector field, nullable and initially null.
 */
package ru.brirolor.design_compose_icons.mainSection.sendPaperplane

import androidx.compose.ui.graphics.vector.ImageVector

private var _sendPaperplane20Regular: ImageVector? = null
