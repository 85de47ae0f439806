/*
 * Base for the PIN screen flows: initFlow sets up the screen, continueFlow handles each entered
 * PIN, and both share the wrong-PIN feedback.
 */
package ru.brirolor.pinlock.presentation.pin.flow

import android.os.Handler
import android.os.Looper

import ru.brirolor.pinlock.presentation.pin.PinView

private const val PIN_TITLE_CHANGE_DELAY = 1000L

internal abstract class PinFlow(
    val viewState: PinView
) {

    abstract fun initFlow()

    abstract fun continueFlow(
        pin: String
    )

    private val titleHandler: Handler = Handler(Looper.getMainLooper())

    protected fun onPinWrongValue(titleRes: Int, nextTitleRes: Int) {
        viewState.apply {
            setTitle(titleRes)
            setPinWrong(true, true)
            unsetPinValue()
        }
        // Runs on the main looper 1000 ms later and replaces the error title with nextTitleRes.
        titleHandler.postDelayed(
            {
                viewState.setTitle(nextTitleRes)
            },
            PIN_TITLE_CHANGE_DELAY,
        )
    }

}
