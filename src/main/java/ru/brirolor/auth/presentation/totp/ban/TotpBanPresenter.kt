/*
 * Counts down the remaining ban time once per second and tells the view when entering is allowed
 * again. The countdown starts on first view attach, updates the text on the UI thread, and
 * re-enables the button when the stream ends.
 */
package ru.brirolor.auth.presentation.totp.ban

import io.reactivex.Observable
import moxy.InjectViewState
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import java.util.concurrent.TimeUnit

@InjectViewState
internal class TotpBanPresenter constructor(
    val context: TotpBanContext,
    private val dataErrorHandler: DataErrorHandler,
) : BasePresenter<TotpBanView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Seconds left are measured once at attach. For example, 90 gives 90, 89, … 0, with the
        // first value emitted at once, and takeUntil passes the first value at or below zero
        // before completing. If the ban has already passed, that first value (zero or negative) is
        // emitted as is and the stream ends.
        val observable = OffsetDateTime.now()
            .until(context.banEndedAt, ChronoUnit.SECONDS)
            .let { initDelay ->
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map { counter -> initDelay - counter }
                    .takeUntil { timeToRetry -> timeToRetry <= 0 }
                    .observeOnUi()
            }
            .doOnSubscribe {
                // The button is disabled on subscribe. doOnTerminate re-enables it on either
                // completion or error.
                viewState.setEnterEnabled(enabled = false)
            }
            .doOnTerminate {
                viewState.setEnterEnabled(enabled = true)
            }
            .subscribe(
                viewState::setBanExpiredTime,
                dataErrorHandler::handle
            )

        disposeLater(observable)
    }
}
