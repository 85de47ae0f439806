/*
 * Wraps content in a Material theme built from the given colors and shapes, while the custom
 * typography travels through its own composition local. Two private palettes build light and dark
 * Material colors, mostly from KonturColor values.
 */
package ru.brirolor.design_compose

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * The typography argument goes only to LocalTypography. MaterialTheme always gets the fixed
 * MaterialTypography, so Material text styles do not change with this argument.
 */
@Composable
fun KonturTheme(
    colors: Colors,
    typography: KonturTypography,
    shapes: Shapes,
    content: @Composable () -> Unit
) {
    // LocalTypography is provided outside MaterialTheme, so the content composed inside it reads
    // the given typography.
    CompositionLocalProvider(
        LocalTypography provides typography,
    ) {
        MaterialTheme(
            colors = colors,
            typography = MaterialTypography,
            shapes = shapes,
            content = content
        )
    }
}

/**
 * Dark palette: white primary on black onPrimary, with secondary and error sharing one color.
 * Background and surface are literal ARGB values, not KonturColor entries.
 */
private val darkThemeInit = darkColors(
    primary = KonturColor.White,
    primaryVariant = KonturColor.White,
    secondary = KonturColor.MainErrorTextLight,
    background = Color(0xFF262626),
    surface = Color(0xFF323232),
    error = KonturColor.MainErrorTextLight,
    onPrimary = KonturColor.Black,
    onSecondary = KonturColor.Black,
    onBackground = KonturColor.White,
    onSurface = KonturColor.White,
    onError = KonturColor.Black,
)

/**
 * Light palette: black primary on a white background, with secondary and error sharing the dark
 * error text color.
 */
private val themeInit = lightColors(
    primary = KonturColor.Black,
    primaryVariant = KonturColor.Black,
    secondary = KonturColor.MainErrorTextDark,
    background = KonturColor.White,
    surface = KonturColor.GrayscaleBackgroundLight,
    error = KonturColor.MainErrorTextDark,
    onPrimary = KonturColor.GrayscaleBackgroundLight,
    onSecondary = KonturColor.Black,
    onBackground = KonturColor.Black,
    onSurface = KonturColor.Black,
    onError = KonturColor.Black,
)
