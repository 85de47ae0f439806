/*
 * Holds the app's fixed palette as opaque ARGB Compose colors. The ExternTheme composable maps it
 * onto Material light colors and shares it through a composition local.
 */
package ru.brirolor.extern.common.shared.presentation

import androidx.compose.ui.graphics.Color

public object ExternColors {
    public val text: Color = Color(0xFF222222)
    public val secondaryText: Color = Color(0xFF757575)
    /**
     * This has the same value as gray. Divider and grayBackground also share one value, and
     * lightBackground, onPrimary and white are all opaque white.
     */
    public val disabledText: Color = Color(0xFFADADAD)
    public val divider: Color = Color(0xFFE6E6E6)
    public val background: Color = Color(0xFFF6F6F6)
    public val lightBackground: Color = Color(0xFFFFFFFF)

    public val orange: Color = Color(0xFFFFA236)
    public val green: Color = Color(0xFF78BF2B)
    public val red: Color = Color(0xFFFF5A49)
    public val gray: Color = Color(0xFFADADAD)
    public val primary: Color = Color(0xFF000000)
    public val onPrimary: Color = Color(0xFFFFFFFF)
    public val white: Color = Color(0xFFFFFFFF)
    public val grayBackground: Color = Color(0xFFE6E6E6)
    public val yellow: Color = Color(0xFFFECA42)
}
