/*
 * Runs the push-confirmation step of TOTP sign-in. It starts a 60-second countdown and, at the
 * same time, sends a push for context.userId and listens for its status. The two subscriptions end
 * each other: when the countdown terminates it disposes the push stream, and when the push stream
 * terminates it disposes the countdown. A Confirmed status calls authorizeWithTotp with the pushed
 * code. Errors from either request go to handleTotpError, which turns them into navigation or an
 * error message.
 */
package ru.brirolor.auth.presentation.totp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.common.TotpErrorFactory
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.totp.ban.TotpBanContext
import ru.brirolor.extern.R

/**
 * Тотп презентер
 */
@InjectViewState
class TotpPresenter(
    val context: TotpContext,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val totpErrorFactory: TotpErrorFactory
) : BasePresenter<TotpView>() {

    private companion object {

        /**
         * Equal to 60; it is the number of seconds shown when the countdown starts.
         */
        private val REPEAT_TIMEOUT_SECONDS = TimeUnit.SECONDS.toSeconds(60)
    }

    /**
     * Kept so that a repeat call can cancel the previous run, and so that each stream can stop the
     * other.
     */
    private var pushExpirationTimerDisposable: Disposable? = null
    private var pushStatusDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the references; it does not call dispose here.
        pushExpirationTimerDisposable = null
        pushStatusDisposable = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first attach starts the whole flow with no user action.
        sendPushAndSetAwaitingConfirmationState()
    }

    /**
     * Can be called again to resend. Each call first disposes the previous countdown and push
     * subscription, so at most one of each runs at a time.
     */
    fun sendPushAndSetAwaitingConfirmationState() {
        pushExpirationTimerDisposable?.dispose()
        // interval emits 0, 1, 2… starting at once, and map turns these into 60, 59, 58….
        // takeUntil also passes on the item that matches, so 0 is shown before completion: 61
        // values over 60 seconds.
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .map { (REPEAT_TIMEOUT_SECONDS - it) }
            .takeUntil(Predicate { it <= 0 })
            .observeOnUi()
            .doOnSubscribe {
                // The repeat control stays hidden while the countdown runs.
                viewState.setRepeatPushVisible(false)
                viewState.setPushExpirationTimerVisible(true)
            }
            .doAfterTerminate { pushStatusDisposable?.dispose() }
            .doFinally {
                // doFinally also runs on dispose, so the repeat control comes back however the
                // countdown stops, including when the push stream stops it.
                viewState.setRepeatPushVisible(true)
                viewState.setPushExpirationTimerVisible(false)
            }
            .subscribe(viewState::setPushExpirationTime, dataErrorHandler::handle)
            .also(::disposeLater)
            .also { pushExpirationTimerDisposable = it }

        // Cancels any push-status listener from an earlier call before sending a new push.
        pushStatusDisposable?.dispose()
        authInteractor
            .sendPushMessage(context.userId)
            .observeOnUi()
            .doAfterTerminate { pushExpirationTimerDisposable?.dispose() }
            .subscribe(
                { pushStatus ->
                    when (pushStatus) {
                        is PushStatus.AwaitingConfirmation -> Unit

                        is PushStatus.Refused -> {
                            // A refused push replaces this screen with the cancel screen.
                            viewState.navigateReplaceTo(Screens.TotpCancel, context)
                        }

                        is PushStatus.Confirmed -> {
                            // Sends the pushed code and partialFactorToken and shows loading while
                            // the request is active. Only SessionConfirmed dispatches
                            // AuthorizationSuccess; MultiFactorRequired raises an error, and any
                            // other result is ignored.
                            authInteractor
                                .authorizeWithTotp(
                                    pushStatus.totpCode,
                                    context.userId,
                                    context.partialFactorToken
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { viewState.setLoadingVisible(true) }
                                .doFinally { viewState.setLoadingVisible(false) }
                                .subscribe(
                                    { authResult ->
                                        when (authResult) {
                                            is AuthResult.MultiFactorRequired ->
                                                error("Unsupported MultiFactor flow")

                                            is AuthResult.SessionConfirmed ->
                                                authEventDispatcher.dispatch(AuthEvent.AuthorizationSuccess)

                                            else -> Unit
                                        }
                                    },
                                    ::handleTotpError
                                )
                                .also(::disposeLater)
                        }
                    }
                },
                ::handleTotpError
            )
            .also(::disposeLater)
            .also { pushStatusDisposable = it }
    }

    /**
     * IncorrectTotpCode and PushAlreadySent are ignored on purpose, so the screen stays as it is.
     */
    private fun handleTotpError(throwable: Throwable) {
        when (val totpError = totpErrorFactory.fromException(throwable)) {
            is TotpError.IncorrectTotpCode -> Unit

            is TotpError.PushAlreadySent -> Unit

            is TotpError.TooManyIncorrectAttempts -> {
                // Navigates only when a ban end time is known. It resets the stack to Auth and
                // then opens the ban screen on top, passing it the ban end and this TOTP context.
                totpError.banEndedAt?.let { banEndedAt ->
                    viewState.newRootScreen(Screens.Auth)
                    viewState.navigateTo(
                        Screens.TotpBan,
                        TotpBanContext(
                            banEndedAt = banEndedAt,
                            totpContext = context
                        )
                    )
                }
            }

            is TotpError.UserNotSubscribed -> {
                // If the user is not subscribed, the flow falls back to manual code entry, which
                // replaces this screen.
                viewState.navigateReplaceTo(Screens.TotpEnterCode, context)
            }

            is TotpError.Unknown -> {
                // Any error that cannot be classified shows the generic error title and message.
                viewState.setError(
                    title = R.string.ru_brirolor_auth_error_unknown_title,
                    message = R.string.ru_brirolor_auth_error_unknown_message
                )
            }
        }
    }
}
