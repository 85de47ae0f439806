/*
 * Maps UI roles to theme colors and also serves as the creator for a document-flow screen. Each
 * Colors extension getter reads isLight and returns the Light or Dark KonturColor variant, so one
 * call site follows the active palette. These extensions are members of this object, so callers
 * can reach them only with the object in scope as the dispatch receiver. Several roles share
 * colors: text and buttonSecondaryText, inputHint and inputLabel, and inputPlaceholder and
 * inputOption.
 */
package io.ktor.util

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import kotlinx.coroutines.yield as coroutineYield

import ru.brirolor.design_compose.KonturColor
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.DocumentFlowFragment

// Theme color helpers; the object also serves as the creator of DocumentFlowFragment.
object CollectionsKt : Creator<FragmentFactory, Fragment> {

    /**
     * This is a Composable getter, so it can only be read during composition.
     */
    @JvmStatic
    val Colors.text: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleTextLight
        } else {
            KonturColor.GrayscaleTextDark
        }

    @JvmStatic
    val Colors.inputBackground: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleLightBackgroundLight
        } else {
            KonturColor.GrayscaleLightBackgroundDark
        }

    @JvmStatic
    val Colors.inputHint: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleSecondaryTextLight
        } else {
            KonturColor.GrayscaleSecondaryTextDark
        }

    @JvmStatic
    val Colors.inputPlaceholder: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleDisabledTextLight
        } else {
            KonturColor.GrayscaleDisabledTextDark
        }

    @JvmStatic
    val Colors.inputLabel: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleSecondaryTextLight
        } else {
            KonturColor.GrayscaleSecondaryTextDark
        }

    @JvmStatic
    val Colors.inputOption: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleDisabledTextLight
        } else {
            KonturColor.GrayscaleDisabledTextDark
        }

    @JvmStatic
    val Colors.inputHintCorrect: Color
        @Composable get() = if (isLight) {
            KonturColor.MainSuccessTextLight
        } else {
            KonturColor.MainSuccessTextDark
        }

    @JvmStatic
    val Colors.buttonSecondaryText: Color
        @Composable get() = if (isLight) {
            KonturColor.GrayscaleTextLight
        } else {
            KonturColor.GrayscaleTextDark
        }

    /**
     * Uses Black on light palettes and White on dark ones rather than a grayscale text tone.
     */
    @JvmStatic
    val Colors.topAppBarIconButton: Color
        @Composable get() = if (isLight) {
            KonturColor.Black
        } else {
            KonturColor.White
        }

    @JvmStatic
    val Colors.inputStrokeError: Color
        @Composable get() = if (isLight) {
            KonturColor.MainErrorShapeLight
        } else {
            KonturColor.MainErrorShapeDark
        }

    @JvmStatic
    val Colors.inputStrokeCorrect: Color
        @Composable get() = if (isLight) {
            KonturColor.MainSuccessShapeLight
        } else {
            KonturColor.MainSuccessShapeDark
        }

    /**
     * Suspends so that other coroutines on the dispatcher get a chance to run. It delegates to the
     * coroutines yield, which is imported under an alias so it does not clash with this member's
     * name.
     */
    @JvmStatic
    suspend fun yield() {
        coroutineYield()
    }

    /**
     * The factory argument is ignored, and each call builds a new DocumentFlowFragment instance.
     */
    override fun create(it: FragmentFactory): Fragment {
        return DocumentFlowFragment()
    }
}
