package ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle

import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("ObjectPropertyName")
private var _xCircle16Solid: ImageVector? = null
