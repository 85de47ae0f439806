package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * Lays the content out in a square of its larger side, centred (see [CircleLayoutMeasure]).
 */
fun Modifier.circleLayout(): Modifier = layout(CircleLayoutMeasure)
