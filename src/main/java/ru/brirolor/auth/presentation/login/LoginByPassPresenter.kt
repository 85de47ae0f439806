/*
 * Drives a login-and-password screen: it keeps the two typed fields, enables the authorize button
 * only while both are filled, and on authorize sends them to AuthInteractor. A multi-factor result
 * opens the phone or TOTP screen with the partial factor token, or a dialog when neither factor is
 * offered. A confirmed session records analytics and dispatches AuthorizationSuccess. Every view
 * change goes through viewState, so it reaches the view through Moxy's command queue.
 */
package ru.brirolor.auth.presentation.login

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.entity.AuthFactor
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFlow
import ru.brirolor.auth.presentation.totp.TotpContext

@InjectViewState
class LoginByPassPresenter(
    private val autofillEnabled: Boolean,
    private val authAnalytics: AuthAnalytics,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
) : BasePresenter<LoginByPassView>() {

    /**
     * Last values given to setCredentials, kept raw (untrimmed, possibly blank) so authorize
     * validates them itself.
     */
    private var login: String? = null
    private var password: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Starts disabled because nothing has been entered yet; setCredentials turns it on.
        viewState.setAuthorizationEnabled(false)
        viewState.setAutofillEnabled(autofillEnabled)
    }

    fun setCredentials(login: String?, password: String?) {

        // Login needs a non-whitespace character but password only needs length: login "bob" with
        // password "   " enables the button, while login "  " does not.
        if (login.isNullOrBlank() || password.isNullOrEmpty()) {
            viewState.setAuthorizationEnabled(false)
        } else {
            viewState.setAuthorizationEnabled(true)
        }

        // Stored even when invalid, so the next setLogin or setPassword call combines with the
        // latest value of the other field.
        this.login = login
        this.password = password
    }

    fun setLogin(login: String) = setCredentials(login, password)

    fun setPassword(password: String) = setCredentials(login, password)

    fun authorize() {
        // Checked again because authorize does not depend on the button state; a login of "  "
        // trims to empty and no request is sent.
        val login = this.login?.trim().orEmpty()
        val password = this.password.orEmpty()

        if (login.isEmpty() || password.isEmpty()) {
            return
        }

        // The keyboard hide and spinner show run on subscription; the spinner is hidden after
        // success or error alike.
        authInteractor.authorizeWithPass(login, password)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.hideKeyboard() }
            .doOnSubscribe { viewState.setLoadingVisible(true) }
            .doAfterTerminate { viewState.setLoadingVisible(false) }
            .subscribe(
                { result ->
                    when (result) {
                        is AuthResult.MultiFactorRequired -> {
                            // First supported factor in list order wins, so [Totp, Phone] opens
                            // the TOTP screen; other factor kinds are skipped.
                            val factor = result.requiredFactors.firstOrNull {
                                it.factor == AuthFactor.Phone || it.factor == AuthFactor.Totp
                            }

                            when (factor?.factor) {
                                AuthFactor.Phone -> {
                                    viewState.navigateTo(
                                        Screens.ApprovePhone,
                                        PhoneApproveFlow.MultiFactor(
                                            phone = factor.identityValue,
                                            partialFactorToken = result.partialFactorToken,
                                        )
                                    )
                                }
                                AuthFactor.Totp -> {
                                    viewState.navigateTo(
                                        Screens.Totp,
                                        TotpContext(
                                            userId = factor.identityValue,
                                            partialFactorToken = result.partialFactorToken,
                                        )
                                    )
                                }
                                else -> {
                                    // Reached when no Phone or Totp entry exists, including an
                                    // empty requiredFactors list.
                                    viewState.showUnknownFactorDialog()
                                }
                            }
                        }
                        is AuthResult.SessionConfirmed -> {
                            val userId = authInteractor.getUserId()
                            // Sends the trimmed login, not the raw stored field.
                            authAnalytics.trackAuthorizationWithLogin(userId, login)
                            authEventDispatcher.dispatch(AuthEvent.AuthorizationSuccess)
                        }
                    }
                },
                { error ->
                    dataErrorHandler.handleLogin(error, viewState::setError, viewState::showMessage)
                }
            )
            .disposeLater()
    }
}
