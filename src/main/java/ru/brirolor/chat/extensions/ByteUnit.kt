/*
 * Formats a byte count as a Russian-labelled size, using 1000-based units and choosing megabytes
 * first, then kilobytes, then bytes.
 */
package ru.brirolor.chat.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class ByteUnit(
    val bytes: Long,
) {
    /**
     * US symbols force a dot separator, and the pattern keeps at most one fraction digit, so 1500
     * bytes gives "1.5 Кбайт".
     */
    private val formatter = DecimalFormat(
        "#0.#",
        DecimalFormatSymbols.getInstance(Locale.US),
    )

    private val kilobytes = bytes / 1000.0
    private val megabytes = bytes / 1000.0 / 1000.0

    fun format(): String {
        return when {
            megabytes >= 1 -> formatter.format(megabytes) + " Мбайт"
            kilobytes >= 1 -> formatter.format(kilobytes) + " Кбайт"
            else -> formatter.format(bytes) + " байт"
        }
    }
}
