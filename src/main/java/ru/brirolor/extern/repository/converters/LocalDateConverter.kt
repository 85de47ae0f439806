/*
 * Converts local dates to and from ISO year-month-day text, passing null through unchanged in both
 * directions.
 */
package ru.brirolor.extern.repository.converters

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object LocalDateConverter {

    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    fun toDate(date: LocalDate?): String? = date?.format(formatter)

    /**
     * Malformed text throws a parse exception instead of returning null.
     */
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it, formatter) }
}
