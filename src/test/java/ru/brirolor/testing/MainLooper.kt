package ru.brirolor.testing

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.brirolor.pinlock.R
import ru.brirolor.pinlock.presentation.common.PinLockView

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper until the value is there (servers, sockets and databases answer on their own threads); a value
 * that throws counts as not there yet. With [frameTime] the looper's clock moves on by that much each round, so the
 * frames of a paused Choreographer and the app's timers run as time passes.
 */
fun <T : Any> waitFor(what: String, seconds: Int = 30, frameTime: Duration = Duration.ZERO, value: () -> T?): T {
    val until = System.currentTimeMillis() + seconds * 1000L
    var last: Throwable? = null
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(frameTime)
        runCatching(value).onFailure { last = it }.getOrNull()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what", last)
}

fun waitUntil(what: String, seconds: Int = 30, frameTime: Duration = Duration.ZERO, condition: () -> Boolean) {
    waitFor(what, seconds, frameTime) { condition().takeIf { it } }
}

/** Taps the digits on the PIN screen's keypad. */
fun enterPin(activity: Activity, pin: String) {
    idle()
    val keypad = activity.findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView)!!
    for (digit in pin) {
        (0 until keypad.childCount).map { keypad.getChildAt(it) }
            .first { it is TextView && it.text == digit.toString() }
            .performClick()
    }
}
