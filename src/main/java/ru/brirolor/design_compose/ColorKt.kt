/*
 * Adds theme-aware color properties to Compose Material Colors. Each getter reads isLight and
 * returns the Light or Dark constant from KonturColor, so the result follows whichever Colors the
 * surrounding theme supplies.
 */
@file:JvmName("ColorKt")

package ru.brirolor.design_compose

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Colors.text: Color
    @Composable get() = if (isLight) KonturColor.GrayscaleTextLight else KonturColor.GrayscaleTextDark

/**
 * Uses the same pair as text, so secondary button text matches body text in both modes.
 */
val Colors.buttonSecondaryText: Color
    @Composable get() = if (isLight) KonturColor.GrayscaleTextLight else KonturColor.GrayscaleTextDark

/**
 * inputLabel and inputHint share the secondary-text pair.
 */
val Colors.inputLabel: Color
    @Composable get() = if (isLight) KonturColor.GrayscaleSecondaryTextLight else KonturColor.GrayscaleSecondaryTextDark

val Colors.inputPlaceholder: Color
    /**
     * inputPlaceholder and inputOption share the disabled-text pair.
     */
    @Composable get() = if (isLight) KonturColor.GrayscaleDisabledTextLight else KonturColor.GrayscaleDisabledTextDark

val Colors.inputBackground: Color
    @Composable get() = if (isLight) KonturColor.GrayscaleLightBackgroundLight else KonturColor.GrayscaleLightBackgroundDark

val Colors.inputHint: Color
    @Composable get() = if (isLight) KonturColor.GrayscaleSecondaryTextLight else KonturColor.GrayscaleSecondaryTextDark

/**
 * The success hint uses the Text variant, while the success stroke below uses the Shape variant.
 */
val Colors.inputHintCorrect: Color
    @Composable get() = if (isLight) KonturColor.MainSuccessTextLight else KonturColor.MainSuccessTextDark

val Colors.inputOption: Color
    @Composable get() = if (isLight) KonturColor.GrayscaleDisabledTextLight else KonturColor.GrayscaleDisabledTextDark

val Colors.inputStrokeCorrect: Color
    @Composable get() = if (isLight) KonturColor.MainSuccessShapeLight else KonturColor.MainSuccessShapeDark

/**
 * Error strokes use the Shape variant of the error pair.
 */
val Colors.inputStrokeError: Color
    @Composable get() = if (isLight) KonturColor.MainErrorShapeLight else KonturColor.MainErrorShapeDark

/**
 * Pure black or white, rather than the grayscale text pair used above.
 */
val Colors.topAppBarIconButton: Color
    @Composable get() = if (isLight) KonturColor.Black else KonturColor.White
