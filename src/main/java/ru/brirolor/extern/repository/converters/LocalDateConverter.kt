package ru.brirolor.extern.repository.converters

import org.threeten.bp.format.DateTimeFormatter

object LocalDateConverter {

    /**
     * Date only, as yyyy-MM-dd; text with a time or zone part fails to parse.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}
