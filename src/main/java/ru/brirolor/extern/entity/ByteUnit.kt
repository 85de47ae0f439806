/*
 * Formats a byte count with 1024-based units, picking megabytes or kilobytes once the value
 * reaches one, else bytes, with at most one decimal and a dot separator; 1572864 bytes gives "1.5
 * Мб".
 */
package ru.brirolor.extern.entity

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class ByteUnit(val bytes: Long) {

    private val formatter = DecimalFormat("#0.#", DecimalFormatSymbols.getInstance(Locale.US))

    private val kilobytes = bytes.toDouble() / 1024

    private val megabytes = bytes.toDouble() / 1024 / 1024

    /**
     * 124 байт
     * 2 Кб
     * 200 Мб
     * */
    fun format(): String {
        return when {
            megabytes >= 1 -> "${formatter.format(megabytes)} Мб"
            kilobytes >= 1 -> "${formatter.format(kilobytes)} Кб"
            else -> "${formatter.format(bytes)} байт"
        }
    }
}
