/*
 * Formats a count of seconds as zero-padded minutes and seconds for an RxJava map, so 125 becomes
 * 02:05.
 */
package ru.brirolor.auth.presentation.phone.approve

import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class ElapsedTimeFormatter(
    private val presenter: PhoneApprovePresenter
) : Function<Long, String> {
    override fun apply(t: Long): String {
        val minutes = TimeUnit.MINUTES.convert(t, TimeUnit.SECONDS)
        val minutesInSeconds = TimeUnit.SECONDS.convert(minutes, TimeUnit.MINUTES)
        // Under a minute minutesInSeconds is zero, so t is kept whole; for 125, 125 % 120 gives 5.
        val seconds = if (minutesInSeconds != 0L) t % minutesInSeconds else t
        return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}
