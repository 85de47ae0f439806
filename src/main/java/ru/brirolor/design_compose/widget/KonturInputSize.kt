package ru.brirolor.design_compose.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Minimum size of the field box of KonturInput and KonturTextField.
 */
enum class KonturInputSize(val minWidth: Dp, val minHeight: Dp) {
    Regular(280.dp, 48.dp),
}
