/*
 * Drives the TOTP code entry screen. It keeps the typed code, enables submit once the code is
 * non-empty and checks a minimum length of six. It then sends the code, with the user id and
 * partial-factor token from TotpContext, to the auth interactor. A confirmed session is published
 * as AuthorizationSuccess on the dispatcher's subject. Failures are mapped to TotpError by the
 * factory and end either on the ban screen or in an error dialog, and every view update goes
 * through viewState.
 */
package ru.brirolor.auth.presentation.totp.code

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.common.TotpErrorFactory
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.auth.presentation.totp.TotpContext
import ru.brirolor.auth.presentation.totp.ban.TotpBanContext
import ru.brirolor.extern.R

@InjectViewState
class TotpEnterCodePresenter(
    private val context: TotpContext,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val totpErrorFactory: TotpErrorFactory
) : BasePresenter<TotpEnterCodeView>() {

    /**
     * Null until the first assignment; only submitTotpCode reads it.
     */
    var totpCode: String? = null
        set(value) {
            field = value
            // Submit is enabled once something is typed; a short code gets its error on submit.
            viewState.setSubmitTotpCodeEnabled(!value.isNullOrEmpty())
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The setter has not run yet, so submit starts disabled to match the null code.
        viewState.setSubmitTotpCodeEnabled(false)
    }

    fun submitTotpCode() {
        val code = totpCode ?: return
        // For example "12345" (length 5) shows the min-length error and sends no request.
        if (code.length < TOTP_CODE_MIN_LENGTH) {
            viewState.setCodeError(R.string.ru_brirolor_auth_totp_code_min_length)
        } else {
            authInteractor
                .authorizeWithTotp(code, context.userId, context.partialFactorToken)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the request is subscribed, before any result arrives: an earlier
                    // field error is cleared and loading is shown.
                    viewState.hideKeyboard()
                    viewState.setCodeError(null)
                    viewState.setLoadingVisible(true)
                }
                .doOnError {
                    // After a failure, submit stays disabled until the code is assigned again
                    // through the setter.
                    viewState.setLoadingVisible(false)
                    viewState.setSubmitTotpCodeEnabled(false)
                }
                .subscribe({ result ->
                    when (result) {
                        is AuthResult.SessionConfirmed -> {
                            authEventDispatcher.subject.onNext(AuthEvent.AuthorizationSuccess)
                        }
                        is AuthResult.MultiFactorRequired -> {
                            error("Unsupported MultiFactor flow")
                        }
                    }
                }, { e ->
                    val totpError = totpErrorFactory.fromException(e)
                    when (totpError) {
                        is TotpError.TooManyIncorrectAttempts -> {
                            // With a null end time, no navigation or error follows; only the
                            // doOnError changes remain.
                            val banEndedAt = totpError.banEndedAt
                            if (banEndedAt != null) {
                                // Auth becomes the root first, and then the ban screen receives
                                // the end time and this screen's context.
                                viewState.newRootScreen(Screens.Auth)
                                viewState.navigateTo(Screens.TotpBan, TotpBanContext(banEndedAt, context))
                            }
                        }
                        else ->
                            viewState.setError(if (totpError is TotpError.IncorrectTotpCode) {
                                AuthError(
                                    R.string.ru_brirolor_auth_error_incorrect_code_title,
                                    R.string.ru_brirolor_auth_error_incorrect_code_message
                                )
                            } else {
                                AuthError(
                                    R.string.ru_brirolor_auth_error_unknown_title,
                                    R.string.ru_brirolor_auth_error_unknown_message
                                )
                            })
                    }
                }).disposeLater()
        }
    }

    private companion object {
        const val TOTP_CODE_MIN_LENGTH = 6
    }
}
