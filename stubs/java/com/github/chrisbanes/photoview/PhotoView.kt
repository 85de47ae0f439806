// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): an ImageView that shows its image.
// The library's pinch-zoom and panning are not rebuilt.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
