package ru.brirolor.chat.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day headers of the message list, e.g. "5 марта". */
val dMMFormat = SimpleDateFormat("d MMMM", Locale("ru"))

/** Date and time of an attachment, e.g. "05.03.2024 14:07". */
val fullFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru"))

/** The start of the date's day. */
fun Date.truncateTime(): Date = Calendar.getInstance().apply {
    time = this@truncateTime
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** The time of day, e.g. "14:07". */
fun Date.formatTime(): String = SimpleDateFormat("HH:mm", Locale("ru")).format(this)
