/*
 * Turns an Int into sp divided by the current font scale, which cancels the user's font-size
 * setting.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val Int.nonScaledSp: TextUnit
    @Composable
    get() {
        val fontScale = LocalDensity.current.fontScale
        // At a font scale of 2, a value of 14 gives 7sp.
        return (this / fontScale).sp
    }
