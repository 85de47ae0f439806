package ru.brirolor.design_compose.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Minimum size of a KonturButton; the minimum width equals the height, so the pill is never
 * narrower than a circle.
 */
enum class KonturButtonSize(val minWidth: Dp, val minHeight: Dp) {
    Small(32.dp, 32.dp),
    Medium(40.dp, 40.dp),
    Large(48.dp, 48.dp),
}
