/*
 * Drives the screens that change a user's email, phone or password through the cabinet SDK. Each
 * public action launches a coroutine that calls the user info interactor with the current verified
 * scope's confirmed state. It shows progress while the call runs and maps each typed error to a
 * message or to navigation. When a confirming step succeeds, it stores the returned auth and
 * refresh tokens, notifies the info change callback and leaves the screen. An invalid ownership
 * pass opens the confirmation flow, and the verified scope is swapped once a confirmation event
 * arrives.
 */
package ru.brirolor.cabinet.presentation.changing

import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.brirolor.auth.CabinetSessionRefreshHandler
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.cabinet.OnInfoChangeCallback
import ru.brirolor.cabinet.SingleObservable
import ru.brirolor.cabinet.di.VerifiedScope
import ru.brirolor.cabinet.presentation.OnInfoChangeCallbackComposite
import ru.brirolor.cabinet.presentation.Screens
import ru.brirolor.cabinet.presentation.base.BasePresenter
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.extensions.loadingCallback
import ru.brirolor.cabinetcore.CabinetSDK
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.ConfirmationState
import ru.brirolor.cabinetcore.entity.NewCredentials
import ru.brirolor.cabinetcore.entity.errors.ChangePasswordError
import ru.brirolor.cabinetcore.entity.errors.ContinueLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.ContinuePhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.InitLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.InitPhoneChangeError
import ru.brirolor.extern.R

/**
 * verifiedScope is a var because a repeated ownership confirmation replaces it. Later calls then
 * read confirmedState from the new scope. changingFlow decides whether a successful email change
 * goes on to the password screen.
 */
@InjectViewState
internal class ChangingPresenter(
    private val sdk: CabinetSDK,
    private var verifiedScope: VerifiedScope,
    private val changingFlow: ChangingFlow,
    private val newCredentialsHandler: CabinetSessionRefreshHandler,
    private val confirmationResultSingleObservable: SingleObservable<ConfirmationState.Confirmed>,
    private val closeChangeFlowObservable: SingleObservable<Unit>,
    onInfoChangeCallback: OnInfoChangeCallbackComposite,
) : BasePresenter<ChangingView>() {
    /**
     * The composite is held only through the OnInfoChangeCallback interface. Its onEmailChange,
     * onPhoneChange and onPasswordChange are called only after the matching change succeeds.
     */
    private val onInfoChangeCallback: OnInfoChangeCallback = onInfoChangeCallback

    init {
        // Any event on this observable closes the screen. The observable holds one observer, so
        // assigning it replaces whatever was set before; onDestroy clears it.
        closeChangeFlowObservable.observer = object : SingleObservable.Observer<Unit> {
            override fun update(event: Unit) {
                viewState.navigateBack()
            }
        }
    }

    /**
     * The observer is registered before navigating, so it is already in place when the
     * confirmation flow reports its result. It stays set after firing, and each later confirmation
     * rebuilds the scope again.
     */
    private fun handleInvalidOwnershipPass(confirmationParentFlow: ConfirmationParentFlow) {
        // After the ownership is confirmed again, the verified scope is rebuilt with the new confirmation
        confirmationResultSingleObservable.observer = object :
            SingleObservable.Observer<ConfirmationState.Confirmed> {
            override fun update(event: ConfirmationState.Confirmed) {
                // setInstance must come before requireScope so that the scope read back is the one
                // built from this confirmation rather than the stale one.
                VerifiedScope.scopeHolder.setInstance(event)
                verifiedScope = VerifiedScope.scopeHolder.requireScope()
            }
        }
        viewState.navigateTo(Screens.ConfirmationFlow(parentFlow = confirmationParentFlow))
    }

    /**
     * Writes the new sid and refresh token under two fixed keys in the auth scope's secure
     * storage, replacing the tokens used for later requests. The auth scope instance must exist
     * when a change succeeds.
     */
    private fun handleNewCredentials(newCredentials: NewCredentials) {
        val authToken = newCredentials.sid
        AuthScope.scopeHolder
            .getInstance()
            .authInteractor
            .credentialsRepository
            .secureStorage
            .putString("ru_brirolor_auth_token", authToken)

        val refreshToken = newCredentials.refreshToken
        AuthScope.scopeHolder
            .getInstance()
            .authInteractor
            .credentialsRepository
            .secureStorage
            .putString("ru_brirolor_auth_refresh_token", refreshToken)
    }

    fun initEmailChange(value: String) {
        // Exceptions thrown inside the coroutine go to defaultErrorHandler, and loadingCallback
        // ties setProgress to the running job. The same pattern appears in every action below.
        launch(defaultErrorHandler) {
            when (val result = sdk.userInfoInteractor.initLoginChange(
                value,
                verifiedScope.confirmedState
            )) {
                is BusinessResult.Success -> {
                    // A successful init means a code was sent. The retry timer starts and the view
                    // switches to code entry for the new email.
                    viewState.setTryAgainTimer()
                    viewState.setEmailConfirmationData(value)
                }
                is BusinessResult.Error -> {
                    when (result.value) {
                        // Both rate-limit errors show the same "too fast" message.
                        InitLoginChangeError.TooManyIncorrectAttempts, InitLoginChangeError.TooFast -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_too_fast)
                        }
                        InitLoginChangeError.LoginNotUnique -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_email_not_unique)
                        }
                        InitLoginChangeError.InvalidOwnershipPass -> {
                            // The error is not shown. Instead, ownership is confirmed again, and
                            // the user must repeat the action afterwards.
                            handleInvalidOwnershipPass(ConfirmationParentFlow.ChangeEmail)
                        }
                        InitLoginChangeError.SameLogin -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_same_email)
                        }
                        InitLoginChangeError.WrongFormat -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_format_email)
                        }
                        is InitLoginChangeError.GeneralServerError -> {
                            // Generic server failures are handed to the shared handler in
                            // BasePresenter.
                            handleGeneralServerError(result.value.generalNetworkError)
                        }
                        InitLoginChangeError.KonturEmailImpossible -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_kontur_email_impossible)
                        }
                    }
                }
            }
        }.loadingCallback(viewState::setProgress)
    }

    /**
     * Mirrors initEmailChange for the phone. It shows the same messages for rate limiting and
     * ownership, with phone-specific texts for uniqueness, format and sameness.
     */
    fun initPhoneChange(value: String) {
        launch(defaultErrorHandler) {
            when (val result =
                sdk.userInfoInteractor.initPhoneChange(
                    value,
                    verifiedScope.confirmedState
                )) {
                is BusinessResult.Success -> {
                    viewState.setTryAgainTimer()
                    viewState.setPhoneConfirmationData(value)
                }
                is BusinessResult.Error -> {
                    when (result.value) {
                        InitPhoneChangeError.TooManyIncorrectAttempts, InitPhoneChangeError.TooFast -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_too_fast)
                        }
                        InitPhoneChangeError.PhoneNotUnique -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_phone_not_unique)
                        }
                        InitPhoneChangeError.WrongFormat -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_format_phone)
                        }
                        InitPhoneChangeError.InvalidOwnershipPass -> {
                            handleInvalidOwnershipPass(ConfirmationParentFlow.ChangePhone)
                        }
                        InitPhoneChangeError.SamePhone -> {
                            viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_same_phone)
                        }
                        is InitPhoneChangeError.GeneralServerError -> {
                            handleGeneralServerError(result.value.generalNetworkError)
                        }
                    }
                }
            }
        }.loadingCallback(viewState::setProgress)
    }

    /**
     * Second step of the email change: sends the code the user received. On success, the
     * credentials and the callback are updated before any navigation.
     */
    fun confirmEmail(secret: String) {
        launch(defaultErrorHandler) {
            when (val result = sdk.userInfoInteractor.continueLoginChange(
                secret,
                verifiedScope.confirmedState
            )) {
                is BusinessResult.Success -> {
                    handleNewCredentials(result.value)
                    onInfoChangeCallback.onEmailChange()
                    // The current screen is popped first. For example, with changingFlow
                    // EmailAndPassword, the user lands directly on ChangingScreen(Password)
                    // instead of seeing a success message. Any other flow only shows the message.
                    viewState.navigateBack()
                    if (changingFlow == ChangingFlow.EmailAndPassword) {
                        viewState.navigateTo(Screens.ChangingScreen(ChangingFlow.Password))
                    } else {
                        viewState.showMessage(R.string.ru_brirolor_cabinet_success_changing)
                    }
                }
                is BusinessResult.Error -> {
                    when (result.value) {
                        // WrongCode and WrongFormat map to the same message, so the user cannot
                        // tell a mistyped code from a malformed one.
                        ContinueLoginChangeError.WrongCode -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_secret_email)
                        ContinueLoginChangeError.InvalidOwnershipPass -> handleInvalidOwnershipPass(
                            ConfirmationParentFlow.ChangeEmail
                        )
                        ContinueLoginChangeError.TooManyIncorrectAttempts -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_too_many_attempts)
                        ContinueLoginChangeError.WrongFormat -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_secret_email)
                        is ContinueLoginChangeError.GeneralServerError -> {
                            handleGeneralServerError(result.value.generalNetworkError)
                        }
                    }
                }
            }
        }.loadingCallback(viewState::setProgress)
    }

    /**
     * Second step of the phone change. Unlike confirmEmail, it never chains to another screen; it
     * shows the success message and goes back.
     */
    fun confirmPhone(secret: String) {
        launch(defaultErrorHandler) {
            when (val result = sdk.userInfoInteractor.continuePhoneChange(
                secret,
                verifiedScope.confirmedState
            )) {
                is BusinessResult.Success -> {
                    handleNewCredentials(result.value)
                    onInfoChangeCallback.onPhoneChange()
                    viewState.showMessage(R.string.ru_brirolor_cabinet_success_changing)
                    viewState.navigateBack()
                }
                is BusinessResult.Error -> {
                    when (result.value) {
                        // WrongFormat and WrongCode share one message, as in confirmEmail.
                        ContinuePhoneChangeError.WrongFormat -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_secret_phone)
                        ContinuePhoneChangeError.TooManyIncorrectAttempts -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_too_many_attempts)
                        ContinuePhoneChangeError.InvalidOwnershipPass -> handleInvalidOwnershipPass(
                            ConfirmationParentFlow.ChangePhone
                        )
                        ContinuePhoneChangeError.WrongCode -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_secret_phone)
                        is ContinuePhoneChangeError.GeneralServerError -> {
                            handleGeneralServerError(result.value.generalNetworkError)
                        }
                    }
                }
            }
        }.loadingCallback(viewState::setProgress)
    }

    /**
     * Sends the new password with the confirmed state. This is also the final step of the
     * EmailAndPassword flow, so it never chains further.
     */
    fun setNewPassword(value: String) {
        launch(defaultErrorHandler) {
            when (val result = sdk.userInfoInteractor.changePassword(
                value,
                verifiedScope.confirmedState
            )) {
                is BusinessResult.Success -> {
                    // The password change returns fresh credentials, which must be stored just
                    // like after an email or phone change.
                    handleNewCredentials(result.value)
                    onInfoChangeCallback.onPasswordChange()
                    viewState.showMessage(R.string.ru_brirolor_cabinet_success_changing)
                    viewState.navigateBack()
                }
                is BusinessResult.Error -> {
                    when (result.value) {
                        // Weak, same or malformed passwords leave the user on the screen with a
                        // description error.
                        ChangePasswordError.WeakPassword -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_weak_password)
                        ChangePasswordError.SamePassword -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_same_password)
                        ChangePasswordError.InvalidOwnershipPass -> handleInvalidOwnershipPass(
                            ConfirmationParentFlow.ChangePassword
                        )
                        ChangePasswordError.WrongFormat -> viewState.setDescriptionError(R.string.ru_brirolor_cabinet_error_wrong_format_password)
                        is ChangePasswordError.GeneralServerError -> handleGeneralServerError(
                            result.value.generalNetworkError
                        )
                    }
                }
            }
        }.loadingCallback(viewState::setProgress)
    }

    /**
     * Both observables outlive the presenter. Clearing their observers before super.onDestroy
     * stops later events from reaching this presenter's viewState or scope.
     */
    override fun onDestroy() {
        closeChangeFlowObservable.observer = null
        confirmationResultSingleObservable.observer = null
        super.onDestroy()
    }

}
