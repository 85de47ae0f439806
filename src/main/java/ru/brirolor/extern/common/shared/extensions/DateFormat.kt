/*
 * Russian-locale date and time formatters gathered in one enum, so callers pick a pattern by
 * constant instead of building a formatter. Each formatter is built once, when the enum
 * initializes. MMMM_YYYY relies on a custom month table, because the MMMM patterns here print
 * forms like "октября" rather than standalone month names.
 */
package ru.brirolor.extern.common.shared.extensions

import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

private fun monthYearNominativeFormatter(): DateTimeFormatter {
    val names = listOf(
        "январь", "февраль", "март", "апрель", "май", "июнь",
        "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"
    )
    // Pairs each month number from 1 to 12 with its name, so index 10 becomes 11L to "ноябрь".
    val months = names.withIndex().associate { (i, name) -> (i + 1).toLong() to name }
    return DateTimeFormatterBuilder()
        .appendText(ChronoField.MONTH_OF_YEAR, months)
        .appendPattern(" yyyy")
        .toFormatter(Locale("ru", "RU"))
}

enum class DateFormat(val formatter: DateTimeFormatter) {
    HH_MM(DateTimeFormatter.ofPattern("HH:mm", Locale("ru","RU"))),  // 10:17
    D_MMMM(DateTimeFormatter.ofPattern("d\u00A0MMMM", Locale("ru","RU"))), // 19\u00A0октября
    D_MMMM_YYYY(DateTimeFormatter.ofPattern("d\u00A0MMMM\u00A0yyyy", Locale("ru","RU"))), // 19\u00A0октября\u00A02021
    DD_MM_YYYY_dots(DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale("ru","RU"))), // 19.10.2021
    DD_MM_YY_dots(DateTimeFormatter.ofPattern("dd.MM.yy", Locale("ru","RU"))), // 19.10.21
    D_MMMM_HH_MM(DateTimeFormatter.ofPattern("d MMMM в HH:mm", Locale("ru","RU"))), // 19 октября в 10:17
    D_MMMM_YYYY_HH_MM(DateTimeFormatter.ofPattern("d MMMM yyyy в HH:mm", Locale("ru","RU"))), // 19 октября 2021 в 10:17
    YYYY(DateTimeFormatter.ofPattern("yyyy", Locale("ru","RU"))), // 2021
    MMMM_YYYY(monthYearNominativeFormatter()), // ноябрь 2021
}
