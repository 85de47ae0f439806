/*
 * Sets up the app theme. It maps the ExternColors palette onto Material light colors, provides
 * that palette through LocalColors and turns off overscroll, then wraps the content in
 * KonturTheme. Inside this scope, read the palette through ExternTheme.colors.
 */
package ru.brirolor.extern.common.shared.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import ru.brirolor.design_compose.KonturTheme
import ru.brirolor.design_compose.LocalTypography

/**
 * A static local recomposes its whole subtree when the provided value changes, and here the value
 * is always the same object.
 */
internal val LocalColors = staticCompositionLocalOf { ExternColors }

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun ExternTheme(content: @Composable () -> Unit) {

    val externColors = ExternColors

    val colors = lightColors(
        primary = externColors.primary,
        background = externColors.background,
        surface = externColors.lightBackground,
        error = externColors.red,
        onPrimary = externColors.onPrimary,
        onBackground = externColors.text,
        onSurface = externColors.text,
        onError = externColors.onPrimary,
    )

    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
        LocalColors provides externColors,
    ) {
        KonturTheme(
            colors = colors,
            typography = LocalTypography.current,
            shapes = MaterialTheme.shapes,
            content
        )
    }
}
