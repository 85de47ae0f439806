/*
 * Shares one ISO offset date-time formatter across callers.
 */
package ru.brirolor.extern.repository.converters

import org.threeten.bp.format.DateTimeFormatter

object DateTimeConverter {

    /**
     * Compiled as a plain static field, so Java reads it without a getter.
     */
    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
