/*
 * Runs the phone login screen. Each edit of phoneNumber is cleaned and checked again to turn the
 * authorise button on or off, and authorize() sends the number to the auth repository while a
 * loader shows. On success it opens the approval screen with a login flow; on failure it passes
 * the error to the error handler, and all output goes through viewState.
 */
package ru.brirolor.auth.presentation.phone.login

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.common.DataValidator
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFlow
import ru.brirolor.extern.R

@InjectViewState
class LoginByPhonePresenter(
    val dataValidator: DataValidator,
    val authInteractor: AuthInteractor,
    val dataErrorHandler: DataErrorHandler
) : BasePresenter<LoginByPhoneView>() {

    /** The typed number as digits only; the button is enabled while it is a valid number. */
    var phoneNumber: String? = null
        set(value) {
            // Null stays null; otherwise every match of the validator's replace pattern is removed
            // before the number is stored.
            field = value?.let { dataValidator.mobilePhoneReplacePattern.replace(it, "") }
            viewState.setAuthoriseEnabled(DataValidator.isValidMobilePhone(field.orEmpty()))
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Nothing has been typed on first attach, so the button starts disabled.
        viewState.setAuthoriseEnabled(false)
    }

    fun authorize() {
        val phone = phoneNumber ?: return

        // The setter only turns the button on or off and does not block this call, so the format
        // is checked again here.
        if (!DataValidator.isValidMobilePhone(phone)) {
            viewState.showPhoneError(R.string.ru_brirolor_auth_error_auth_phone_wrong_format)
            return
        }

        authInteractor.authRepository
            .authorizeWithPhone(phone, null)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setLoadingVisible(true) }
            .doOnTerminate { viewState.setLoadingVisible(false) }
            .subscribe({
                viewState.navigateTo(Screens.ApprovePhone, PhoneApproveFlow.Login(phone))
            }, {
                dataErrorHandler.handleLoginPhone(it, viewState::setError, viewState::showMessage)
            })
            .disposeLater()
    }
}
