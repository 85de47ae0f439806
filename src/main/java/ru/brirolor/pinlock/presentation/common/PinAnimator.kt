package ru.brirolor.pinlock.presentation.common

import android.util.Property
import android.view.View

/**
 * Offsets in pixels for a shake of the PIN input along the given property.
 */
internal class PinAnimator(val property: Property<View, Float>) {

    val values: FloatArray = floatArrayOf(0f, 24f, -24f, 18f, -18f, 10f, -10f, 4f, -4f, 0f)
}
