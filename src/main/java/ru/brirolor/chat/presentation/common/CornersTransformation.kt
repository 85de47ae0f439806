/*
 * Picasso transformation that copies an image into a new bitmap of the same size, keeping only the
 * pixels inside a shape with the chosen corners rounded and leaving the rest transparent. The
 * image is painted through a BitmapShader, so each drawn shape reveals the source pixels at the
 * same coordinates. A margin insets the shape on every side, and key() names the settings so
 * Picasso caches each variant separately.
 */
package ru.brirolor.chat.presentation.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * radius and margin are bitmap pixel distances; cornerType should be one of the CORNER_ constants
 * below.
 */
class CornersTransformation(radius: Int, margin: Int, cornerType: Int) : Transformation {
    private var mRadius = radius.toFloat()
    /**
     * Side of the square whose rounded rect yields one quarter-circle corner of radius mRadius.
     */
    private var mDiameter = radius * 2f
    private var mMargin = margin.toFloat()
    private var mCornerType = cornerType

    /**
     * Each case draws one or two rounded rects for the curved corners and up to two plain rects
     * that fill the rest with square edges. A type with no branch draws nothing, which leaves the
     * whole bitmap transparent.
     */
    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height

        // ARGB_8888 keeps an alpha channel, so areas that no shape covers stay transparent.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        // With no shader matrix, source pixels map one to one onto the canvas, and CLAMP repeats
        // edge pixels for any area outside the source.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        // Right and bottom edges of the inset area: width 100, height 80 and margin 4 give 96 and
        // 76.
        val mValue = width - mMargin
        val hValue = height - mMargin
        when (mCornerType) {
            CORNER_ALL -> canvas.drawRoundRect(RectF(mMargin, mMargin, mValue, hValue), mRadius, mRadius, paint)
            // With margin 0, radius 10 and a 100x100 image, the 20x20 rounded square gives the
            // top-left curve. The strip from 0 to 10 across and 10 to 100 down fills below it, and
            // the block from x=10 fills the rest, so the other three corners stay square.
            CORNER_TOP_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mMargin + mDiameter, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin + mRadius, mMargin + mRadius, hValue), paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin, mValue, hValue), paint)
            }
            CORNER_TOP_RIGHT -> {
                canvas.drawRoundRect(RectF(mValue - mDiameter, mMargin, mValue, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mValue - mRadius, hValue), paint)
                canvas.drawRect(RectF(mValue - mRadius, mMargin + mRadius, mValue, hValue), paint)
            }
            CORNER_BOTTOM_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, hValue - mDiameter, mMargin + mDiameter, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mMargin + mDiameter, hValue - mRadius), paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin, mValue, hValue), paint)
            }
            CORNER_BOTTOM_RIGHT -> {
                canvas.drawRoundRect(RectF(mValue - mDiameter, hValue - mDiameter, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mValue - mRadius, hValue), paint)
                canvas.drawRect(RectF(mValue - mRadius, mMargin, mValue, hValue - mRadius), paint)
            }
            CORNER_TOP -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mValue, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin + mRadius, mValue, hValue), paint)
            }
            CORNER_BOTTOM -> {
                canvas.drawRoundRect(RectF(mMargin, hValue - mDiameter, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mValue, hValue - mRadius), paint)
            }
            CORNER_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mMargin + mDiameter, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin, mValue, hValue), paint)
            }
            CORNER_RIGHT -> {
                canvas.drawRoundRect(RectF(mValue - mDiameter, mMargin, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mValue - mRadius, hValue), paint)
            }
            // OTHER_ types round every corner except the named one. Here the bottom and right
            // bands are rounded, and the plain rect squares off the top-left.
            CORNER_OTHER_TOP_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, hValue - mDiameter, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mValue - mDiameter, mMargin, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mValue - mRadius, hValue - mRadius), paint)
            }
            CORNER_OTHER_TOP_RIGHT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mMargin + mDiameter, hValue), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mMargin, hValue - mDiameter, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin, mValue, hValue - mRadius), paint)
            }
            CORNER_OTHER_BOTTOM_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mValue, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mValue - mDiameter, mMargin, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin + mRadius, mValue - mRadius, hValue), paint)
            }
            CORNER_OTHER_BOTTOM_RIGHT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mValue, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mMargin, mMargin, mMargin + mDiameter, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin + mRadius, mValue, hValue), paint)
            }
            // DIAGONAL_ types round two opposite corners. The two plain rects cover everything
            // except the outer quarter of each rounded square.
            CORNER_DIAGONAL_FROM_TOP_LEFT -> {
                canvas.drawRoundRect(RectF(mMargin, mMargin, mMargin + mDiameter, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mValue - mDiameter, hValue - mDiameter, mValue, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin + mRadius, mValue - mDiameter, hValue), paint)
                canvas.drawRect(RectF(mMargin + mDiameter, mMargin, mValue, hValue - mRadius), paint)
            }
            CORNER_DIAGONAL_FROM_TOP_RIGHT -> {
                canvas.drawRoundRect(RectF(mValue - mDiameter, mMargin, mValue, mMargin + mDiameter), mRadius, mRadius, paint)
                canvas.drawRoundRect(RectF(mMargin, hValue - mDiameter, mMargin + mDiameter, hValue), mRadius, mRadius, paint)
                canvas.drawRect(RectF(mMargin, mMargin, mValue - mRadius, hValue - mRadius), paint)
                canvas.drawRect(RectF(mMargin + mRadius, mMargin + mRadius, mValue, hValue), paint)
            }
        }
        // Picasso expects the input to be recycled when a new bitmap is returned, so source must
        // not be used after this.
        source.recycle()
        return bitmap
    }

    /**
     * Picasso caches results under this key, so it differs whenever radius, margin or corner type
     * differ.
     */
    override fun key(): String = "RoundedTransformation(radius=$mRadius, margin=$mMargin, diameter=$mDiameter, cornerType=${CornerTypeNames.name(mCornerType)})"

    /**
     * Codes 1 to 15; a new code needs a branch both in transform and in CornerTypeNames.
     */
    companion object {
        const val CORNER_ALL = 1
        const val CORNER_TOP_LEFT = 2
        const val CORNER_TOP_RIGHT = 3
        const val CORNER_BOTTOM_LEFT = 4
        const val CORNER_BOTTOM_RIGHT = 5
        const val CORNER_TOP = 6
        const val CORNER_BOTTOM = 7
        const val CORNER_LEFT = 8
        const val CORNER_RIGHT = 9
        const val CORNER_OTHER_TOP_LEFT = 10
        const val CORNER_OTHER_TOP_RIGHT = 11
        const val CORNER_OTHER_BOTTOM_LEFT = 12
        const val CORNER_OTHER_BOTTOM_RIGHT = 13
        const val CORNER_DIAGONAL_FROM_TOP_LEFT = 14
        const val CORNER_DIAGONAL_FROM_TOP_RIGHT = 15
    }

    /**
     * Runs after the property initializers declared above it, so these assignments set the final
     * values. With radius 5 and margin 2, mDiameter is 10f and mMargin is 2f.
     */
    init {
        mCornerType = CORNER_ALL
        mRadius = radius.toFloat()
        mDiameter = (radius * 2).toFloat()
        mMargin = margin.toFloat()
        mCornerType = cornerType
    }
}
