package ru.brirolor.pinlock

import java.util.concurrent.TimeUnit

/**
 * Конфигурация повторной проверки пин кода.
 *
 * @param timeUnit Единица измерения времени.
 */
class PinExpiration(timeUnit: TimeUnit) {

    val milliseconds = TimeUnit.MILLISECONDS.convert(3, timeUnit)

}
