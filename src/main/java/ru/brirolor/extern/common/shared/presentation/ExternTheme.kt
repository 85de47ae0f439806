/*
 * Gives composables one access point to the palette from LocalColors and to the typography of the
 * surrounding KonturTheme.
 */
package ru.brirolor.extern.common.shared.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.brirolor.design_compose.KonturTheme
import ru.brirolor.design_compose.KonturTypography

public object ExternTheme {
    public val colors: ExternColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    public val typography: KonturTypography
        @Composable get() = KonturTheme.typography
}
