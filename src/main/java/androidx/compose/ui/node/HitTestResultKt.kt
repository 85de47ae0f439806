/*
 * Bit-packing and atomic counter helpers plus lenient JSON readers. add and produced use
 * compare-and-set retry loops on a shared AtomicLong in which Long.MAX_VALUE means unbounded and
 * is never changed; add caps its sum through addCap, and produced floors the result at zero.
 */
package androidx.compose.ui.node

import io.reactivex.plugins.RxJavaPlugins

import java.util.concurrent.atomic.AtomicLong

import kotlinx.serialization.json.JsonPrimitive

// Packs the distance into the high 32 bits and the in-layer flag into the low bits.
fun `_access$DistanceAndInLayer`(distance: Float, isInLayer: Boolean): Long {
    val inLayerBit = if (isInLayer) 1L else 0L
    // Example: 1.0f has bits 0x3F800000, so with isInLayer true the result is 0x3F80000000000001.
    return (distance.toBits().toLong() shl 32) or (inLayerBit and 0xffffffffL)
}

fun AtomicLong.add(n: Long): Long {
    while (true) {
        val r = get()
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        val u = addCap(r, n)
        if (compareAndSet(r, u)) {
            // Returns the value before the addition, not the new total.
            return r
        }
    }
}

inline val JsonPrimitive.booleanOrNull: Boolean?
    get() = when {
        // Matching ignores case, so "TRUE" reads as true; any other content yields null.
        content.equals("true", ignoreCase = true) -> true
        content.equals("false", ignoreCase = true) -> false
        else -> null
    }

inline val JsonPrimitive.int: Int
    get() = content.toInt()

fun AtomicLong.produced(n: Long): Long {
    while (true) {
        val current = get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var updated = current - n
        if (updated < 0) {
            // Underflow is reported, not thrown, and then clamped to zero.
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $updated"))
            updated = 0
        }
        if (compareAndSet(current, updated)) {
            return updated
        }
    }
}

fun addCap(a: Long, b: Long): Long {
    val u = a + b
    // A wrapped sum, such as Long.MAX_VALUE - 1 plus 5, comes out negative and is capped at
    // Long.MAX_VALUE.
    return if (u < 0) {
        Long.MAX_VALUE
    } else {
        u
    }
}
