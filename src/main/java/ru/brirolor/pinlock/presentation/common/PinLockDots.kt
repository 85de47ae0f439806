/*
 * Row of dots, one per PIN slot, sized and spaced from styled attributes. setDotCount rebuilds
 * every child as an empty dot, and the filled and empty background resources are public so callers
 * can swap them. The dot count is saved together with the parent state in a Bundle.
 */
package ru.brirolor.pinlock.presentation.common

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.brirolor.pinlock.R

internal class PinLockDots(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val dotSpacing: Int
    private val dotDiameter: Int
    val dotBackgroundFill: Int
    val dotBackgroundEmpty: Int

    @JvmField
    var dotCount = 0

    fun setDotCount(dotCount: Int) {
        this.dotCount = dotCount
        removeAllViews()

        for (i in 0 until this.dotCount) {
            val layoutParams = LayoutParams(dotDiameter, dotDiameter)
            // Margins on both sides put 2 times dotSpacing between neighbouring dots.
            layoutParams.setMargins(dotSpacing, 0, dotSpacing, 0)
            val dot = View(context)
            dot.setBackgroundResource(dotBackgroundEmpty)
            dot.layoutParams = layoutParams
            addView(dot)
        }
    }

    init {
        // Indices are read by position in R.styleable.PinLockDots: 0 empty background, 1 filled, 2
        // diameter, 3 spacing, each defaulting to 0 when absent.
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PinLockDots)

        try {
            dotSpacing = attributes.getDimension(3, 0f).toInt()
            dotDiameter = attributes.getDimension(2, 0f).toInt()

            dotBackgroundFill =
                attributes.getResourceId(1, 0)
            dotBackgroundEmpty =
                attributes.getResourceId(0, 0)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            attributes.recycle()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var restoreState: Parcelable? = state

        if (restoreState is Bundle) {
            // Only the field is restored here; child dots are created by setDotCount.
            dotCount = restoreState.getInt(STATE_DOT_COUNT)
            // Unwraps the parent's state so LinearLayout receives what it saved.
            restoreState = restoreState.getParcelable(STATE_SUPER)
        }

        super.onRestoreInstanceState(restoreState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = super.onSaveInstanceState()

        val bundle = Bundle()
        bundle.putParcelable(STATE_SUPER, state)
        bundle.putInt(STATE_DOT_COUNT, dotCount)

        return bundle
    }

    private companion object {
        private const val STATE_DOT_COUNT = "dotCount"
        private const val STATE_SUPER = "superState"
    }
}
