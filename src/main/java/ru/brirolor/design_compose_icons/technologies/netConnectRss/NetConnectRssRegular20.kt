/*
 * Holds a vector icon that must be assigned before it is first read.
 */
package ru.brirolor.design_compose_icons.technologies.netConnectRss

import androidx.compose.ui.graphics.vector.ImageVector

lateinit var _netConnectRss20Regular: ImageVector
