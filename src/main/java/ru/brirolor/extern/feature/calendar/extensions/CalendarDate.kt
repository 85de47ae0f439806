package ru.brirolor.extern.feature.calendar.extensions

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Date helpers of the reporting calendar. Weeks run from Monday to Sunday.
 */

val LocalDate.yearMonth: YearMonth
    @JvmName("yearMonthOf") get() = YearMonth.from(this)

fun LocalDate.getYearMonth(): YearMonth = yearMonth

fun LocalDate.asYearMonth(): YearMonth = yearMonth

/**
 * Monday of the week holding this date.
 */
fun LocalDate.getStartDateWeek(): LocalDate = with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

/**
 * Sunday of the week holding this date.
 */
fun LocalDate.getEndDateWeek(): LocalDate = with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))

/**
 * Last day of the month holding this date.
 */
fun LocalDate.getEndMonth(): LocalDate = with(TemporalAdjusters.lastDayOfMonth())

/**
 * Start of this day in the device's time zone.
 */
fun LocalDate.toOffsetDateTime(): OffsetDateTime = atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()

/**
 * Months from [other] to this month: March.countMonthBetween(January) is 2.
 */
fun YearMonth.countMonthBetween(other: YearMonth): Long = ChronoUnit.MONTHS.between(other, this)

/**
 * Months from [second] to [first], the same as first.countMonthBetween(second).
 */
@JvmName("countMonthsBetween")
fun countMonthBetween(first: YearMonth, second: YearMonth): Long = first.countMonthBetween(second)

/**
 * Weeks from the week of [second] to the week of [first]; 0 for two days of the same week.
 */
fun countWeekBetween(first: LocalDate, second: LocalDate): Long =
    ChronoUnit.WEEKS.between(second.getStartDateWeek(), first.getStartDateWeek())
