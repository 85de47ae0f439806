/*
 * Stores a duration as whole milliseconds and whole seconds, truncating, so 1500 ms gives
 * asSeconds 1; ordering compares milliseconds only.
 */
package ru.brirolor.kmetrika

import java.util.concurrent.TimeUnit

public class MetrikaInterval(
    duration: Long, timeUnit: TimeUnit
) : Comparable<MetrikaInterval> {

    public val asMilliseconds: Long
    public val asSeconds: Long

    init {
        // TimeUnit.convert saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        asMilliseconds = TimeUnit.MILLISECONDS.convert(duration, timeUnit)
        asSeconds = TimeUnit.SECONDS.convert(duration, timeUnit)
    }

    override fun compareTo(other: MetrikaInterval): Int {
        return when {
            this.asMilliseconds < other.asMilliseconds -> -1
            this.asMilliseconds == other.asMilliseconds -> 0
            else -> 1
        }
    }
}
