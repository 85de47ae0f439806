package kotlin

import com.google.android.gms.internal.measurement.zzhu
import com.google.android.gms.internal.measurement.zzmd
import kotlin.internal.IMPLEMENTATIONS

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed in order to deliver this exception.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // Java rejects a throwable suppressing itself with IllegalArgumentException, so adding this
    // exception to itself is silently skipped.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

/**
 * Spreads the bits of a hash code (Murmur3 mixing constants).
 */
public fun smear(hashCode: Int): Int {
    // Multiplying as Long and then calling toInt keeps the low 32 bits, the same as Int overflow.
    // smear(0) is 0.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}

public fun smearedHash(o: Any?): Int {
    // A null object hashes to 0, so its smeared hash is also 0.
    return smear(o?.hashCode() ?: 0)
}

/**
 * Escapes the bytes as the body of a C-style string literal; bytes outside
 * the printable ASCII range are written as three-digit octal escapes.
 */
public fun zza(bytes: zzhu): String {
    val sequence = zzmd(bytes)
    val builder = StringBuilder(bytes.zzb())
    var i = 0
    while (true) {
        val wrapped: zzhu = sequence.zza
        if (i >= wrapped.zzb()) {
            return builder.toString()
        }
        val value = wrapped.zza(i).toInt()
        when (value) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Quote, apostrophe and backslash are escaped above, so only the rest of 32..126
                // are copied as they are.
                if (value >= 32 && value <= 126) {
                    builder.append(value.toChar())
                } else {
                    builder.append('\\')
                    // The first octal digit takes two bits and the masks hold each digit to 0..7,
                    // so only the low eight bits are printed. A byte of 200 becomes \310.
                    builder.append(((value ushr 6 and 3) + 48).toChar())
                    builder.append(((value ushr 3 and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
        i++
    }
}
