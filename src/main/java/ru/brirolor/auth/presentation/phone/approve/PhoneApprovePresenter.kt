/*
 * Presenter for the SMS code confirmation screen. On first attach, the Login flow starts the
 * resend countdown at once, while MultiFactor requests a code first and starts the countdown only
 * once that request succeeds. A code of full length goes to approvePhoneAuthorization, and the
 * result either opens a dialog or emits AuthorizationSuccess. Each subscription is passed to
 * disposeLater and switches to the main thread before it touches viewState.
 */
package ru.brirolor.auth.presentation.phone.approve

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler

@InjectViewState
class PhoneApprovePresenter(
    private val approveFlow: PhoneApproveFlow,
    private val authAnalytics: AuthAnalytics,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BasePresenter<PhoneApproveView>() {

    companion object {

        /**
         * 120 seconds, counted down one second per tick by startRepeatCountdown.
         */
        private val REPEAT_TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(2)

        /** The length set by setCodeMaxLength. */
        private const val SMS_CODE_LENGTH = 6
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no else branch, this when only covers the Login and MultiFactor cases.
        when (approveFlow) {
            is PhoneApproveFlow.Login -> startRepeatCountdown()
            is PhoneApproveFlow.MultiFactor -> repeatSmsCode()
        }
        // Prefixes the number with '+' and inserts spaces and dashes between the digit groups
        val formattedPhone = StringBuilder().apply {
            // Example: "79991234567" becomes "+7 999 123-45-67". A shorter number simply gets
            // fewer separators.
            approveFlow.phone.forEachIndexed { index, char ->
                if (index == 0) append('+')
                if (index == 1 || index == 4) append(' ')
                if (index == 7 || index == 9) append('-')
                append(char)
            }
        }.toString()
        viewState.setCodeMaxLength(SMS_CODE_LENGTH)
        viewState.setDescriptionPhoneNumber(formattedPhone)
    }

    fun onLoginRepeatSmsCode(phone: String, partialFactorToken: String?) {
        // Login passes a null partialFactorToken. On success the countdown restarts; on error the
        // repeat button comes back so the user can retry.
        authInteractor.authorizeWithPhone(phone, partialFactorToken)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.hideKeyboard()
                viewState.setCodeError(null)
                viewState.setLoadingVisible(true)
                // Hiding the repeat button while the request runs blocks a second tap from
                // starting a parallel request.
                viewState.setRepeatCodeVisible(false)
            }
            .doOnError {
                viewState.setRepeatCodeVisible(true)
            }
            .doOnTerminate { viewState.setLoadingVisible(false) }
            .subscribe(
                { startRepeatCountdown() },
                { dataErrorHandler.handleLoginPhone(it, viewState::setError, viewState::showMessage) }
            )
            .let { disposeLater(it) }
    }

    fun repeatSmsCode() {
        when (approveFlow) {
            is PhoneApproveFlow.Login -> onLoginRepeatSmsCode(approveFlow.phone, null)
            is PhoneApproveFlow.MultiFactor -> onLoginRepeatSmsCode(approveFlow.phone, approveFlow.partialFactorToken)
        }
    }

    /** A typed code of full length is sent at once. */
    fun setSmsCode(code: String) {
        // Any other length, shorter or longer, is ignored, so partial input sends nothing.
        if (code.length == SMS_CODE_LENGTH) postSmsCode(code)
    }

    fun postSmsCode(code: String) {
        // Unlike the resend path, this leaves the repeat button and countdown visibility
        // unchanged.
        authInteractor.approvePhoneAuthorization(approveFlow.phone, code)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.hideKeyboard()
                viewState.setCodeError(null)
                viewState.setLoadingVisible(true)
            }
            .doOnTerminate { viewState.setLoadingVisible(false) }
            .subscribe(
                ::onLoginSmsCodeComplete,
                { dataErrorHandler.handleLoginPhone(it, viewState::setError, viewState::showMessage) }
            )
            .let { disposeLater(it) }
    }

    /**
     * MultiFactorRequired shows the dialog; SessionConfirmed reports the stored user id and phone,
     * then emits AuthorizationSuccess.
     */
    private fun onLoginSmsCodeComplete(result: AuthResult) {
        // Any other AuthResult does nothing beyond hiding the loading indicator in doOnTerminate.
        if (result is AuthResult.MultiFactorRequired) {
            viewState.showUnsupportedFactorDialog()
        } else if (result is AuthResult.SessionConfirmed) {
            // The user id is read from credential storage under a fixed key at this moment, after
            // the session is confirmed.
            authAnalytics.trackAuthorizationWithPhone(
                authInteractor.credentialsRepository.storage.getString("ru_brirolor_auth_user_id"),
                approveFlow.phone
            )
            authEventDispatcher.subject.onNext(AuthEvent.AuthorizationSuccess)
        }
    }

    fun startRepeatCountdown() {
        // The first tick comes at once, so the values run 120, 119 … 0. takeUntil still emits the
        // 0 and then completes, which is 121 values in all. doOnTerminate then swaps the countdown
        // back for the repeat button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { REPEAT_TIMEOUT_SECONDS - it }
            .takeUntil { it == 0L }
            .map(ElapsedTimeFormatter(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setRepeatCodeVisible(false)
                viewState.setRepeatCountdownVisible(true)
            }
            .doOnTerminate {
                viewState.setRepeatCodeVisible(true)
                viewState.setRepeatCountdownVisible(false)
            }
            .subscribe(
                { viewState.setRepeatCountdownTime(it) },
                { dataErrorHandler.handle(it) }
            )
            .let { disposeLater(it) }
    }

}
