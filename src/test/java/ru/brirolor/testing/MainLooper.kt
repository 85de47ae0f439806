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
 * Runs the main looper, 20 ms of its clock at a time, until the value is there (servers, sockets and databases
 * answer on their own threads; debounces and timers run on the looper's clock); a value that throws counts as not
 * there yet.
 */
fun <T : Any> waitFor(what: String, seconds: Int = 30, value: () -> T?): T {
    val until = System.currentTimeMillis() + seconds * 1000L
    var last: Throwable? = null
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        runCatching(value).onFailure { last = it }.getOrNull()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what", last)
}

fun waitUntil(what: String, seconds: Int = 30, condition: () -> Boolean) {
    waitFor(what, seconds) { condition().takeIf { it } }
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
