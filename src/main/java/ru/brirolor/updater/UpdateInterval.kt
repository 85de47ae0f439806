/*
 * Holds one duration in both seconds and milliseconds; conversion truncates, so 1500 ms gives 1
 * second.
 */
package ru.brirolor.updater

import java.util.concurrent.TimeUnit

class UpdateInterval(value: Long, timeUnit: TimeUnit) {
    val seconds: Long = TimeUnit.SECONDS.convert(value, timeUnit)
    val millis: Long = TimeUnit.MILLISECONDS.convert(value, timeUnit)
}
