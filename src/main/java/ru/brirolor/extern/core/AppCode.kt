package ru.brirolor.extern.core

object AppCode {
    /**
     * Holds null until something assigns it, so every reader must handle the unset case.
     */
    @JvmField
    var appCode: String? = null

    // Packs the bits of [distance] into the upper 32 bits and [isInLayer] into the lowest bit.
    @JvmStatic
    fun `_access$DistanceAndInLayer`(distance: Float, isInLayer: Boolean): Long =
        ((if (isInLayer) 1L else 0L) and 0xffffffffL) or (distance.toBits().toLong() shl 32)
}
