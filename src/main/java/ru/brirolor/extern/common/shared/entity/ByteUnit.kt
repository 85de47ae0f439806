/*
 * Wraps a byte count in a parcelable value and renders it as a size string with a Russian unit
 * label.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Parcelize
data class ByteUnit(val bytes: Long) : Parcelable {
    /**
     * Uses the largest unit that reaches 1: 1572864 gives 1.5 Мб, 1536 gives 1.5 Кб and 500 gives
     * 500 байт. The pattern keeps at most one decimal, and Locale.US forces a dot.
     */
    fun format(): String {
        return when {
            bytes / 1024.0 / 1024.0 >= 1.0 -> "${DecimalFormat("#0.#",
                DecimalFormatSymbols.getInstance(Locale.US))
                .format((bytes / 1024.0) / 1024.0)} Мб"
            bytes / 1024.0 >= 1.0 -> "${DecimalFormat("#0.#",
                DecimalFormatSymbols.getInstance(Locale.US))
                .format((bytes / 1024.0))} Кб"
            else -> "${DecimalFormat("#0.#",
                DecimalFormatSymbols.getInstance(Locale.US))
                .format((bytes))} байт"
        }
    }
}
