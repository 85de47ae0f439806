/*
 * Shared sizing constants for Kontur text inputs: inner padding, corner shape and border width.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object KonturInputDefaults {
    /**
     * Start padding keeps its 0.dp default, so only the other three sides are inset.
     */
    val ContentPadding: PaddingValues = PaddingValues(
        top = 12.dp,
        end = 12.dp,
        bottom = 12.dp,
    )
    val InputShape: RoundedCornerShape = RoundedCornerShape(8.dp)
    val BorderThickness: Dp = 1.dp
}
