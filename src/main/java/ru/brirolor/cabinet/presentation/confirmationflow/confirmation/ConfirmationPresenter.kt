/*
 * Runs the confirmation screen for one fixed confirmation type: password, email or phone. On first
 * attach it passes the type and parent flow to the view, then starts confirmation; for email or
 * phone this asks the SDK to send a code, and a successful send starts the retry timer. confirm
 * sends the entered value to the SDK call that matches the type. On success the Confirmed state
 * goes to the shared SingleObservable's observer and the screen closes; business errors become
 * view calls. Both coroutines report progress through setConfirmProgress, and unexpected
 * exceptions go to defaultErrorHandler.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmation

import app.cash.exhaustive.Exhaustive
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.brirolor.cabinet.SingleObservable
import ru.brirolor.cabinet.presentation.base.BasePresenter
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationTypeParcelable
import ru.brirolor.cabinet.presentation.extensions.loadingCallback
import ru.brirolor.cabinetcore.CabinetSDK
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.ConfirmationState
import ru.brirolor.cabinetcore.entity.errors.ConfirmationError
import ru.brirolor.cabinetcore.entity.errors.InitConfirmationError

@InjectViewState
class ConfirmationPresenter(
        private val sdk: CabinetSDK,
        private val confirmationType: ConfirmationTypeParcelable,
        private val parentFlow: ConfirmationParentFlow,
        private val confirmationResultSingleObservable: SingleObservable<ConfirmationState.Confirmed>
) : BasePresenter<ConfirmationView>() {

    /**
     * Moxy calls this only for the first view attached to the presenter, not on reattach, so the
     * code is sent once per screen; later sends go through requestCodeAgain.
     */
    override fun onFirstViewAttach() {
        viewState.setData(confirmationType, parentFlow)
        initConfirmation()
    }

    /**
     * Returns the launched job after loadingCallback has wired it to setConfirmProgress, so each
     * call, including a resend, drives the progress indicator.
     */
    fun initConfirmation() =
            launch(defaultErrorHandler) {
                // @Exhaustive makes this statement fail to compile if a new
                // ConfirmationTypeParcelable subtype is added without its own branch.
                @Exhaustive when (confirmationType) {
                    ConfirmationTypeParcelable.Password -> {
                        // для пароля инициализация не нужна
                    }
                    is ConfirmationTypeParcelable.Email -> {
                        sdk.accountConfirmationInteractor
                                .initConfirmationByEmail(confirmationType.mail)
                                .let { handleInitConfirmation(it) }
                    }
                    is ConfirmationTypeParcelable.Phone -> {
                        sdk.accountConfirmationInteractor
                                .initConfirmationByPhone(confirmationType.phone)
                                .let { handleInitConfirmation(it) }
                    }
                }
            }.loadingCallback(viewState::setConfirmProgress)

    /**
     * Sends the code again, as the screen's first init did.
     */
    fun requestCodeAgain() {
        initConfirmation()
    }

    /**
     * WrongFormat lets the view report the bad address or number for the current type. TooFast and
     * TooManyIncorrectAttempts change nothing on screen and do not restart the timer. Server
     * errors go to the inherited handleGeneralServerError.
     */
    private fun handleInitConfirmation(result: BusinessResult<Unit, InitConfirmationError>) {
        when (result) {
            is BusinessResult.Success -> viewState.setTryAgainTimer()
            is BusinessResult.Error -> when (result.value) {
                InitConfirmationError.WrongFormat -> {
                    viewState.handleWrongFormat(confirmationType)
                }
                InitConfirmationError.TooFast, InitConfirmationError.TooManyIncorrectAttempts, -> Unit
                is InitConfirmationError.GeneralServerError -> handleGeneralServerError(
                        (result.value as InitConfirmationError.GeneralServerError).generalNetworkError
                )
            }
        }
    }

    /**
     * data is the password itself for Password, and the received code for Email or Phone; the code
     * is sent together with the same address or number used during init.
     */
    fun confirm(data: String) =
            launch(defaultErrorHandler) {
                // Every branch yields a BusinessResult with a ConfirmationError, so one exhaustive
                // when below handles all three types.
                val result = when (confirmationType) {
                    ConfirmationTypeParcelable.Password -> {
                        sdk.accountConfirmationInteractor.confirmOwnershipByPassword(data)
                    }
                    is ConfirmationTypeParcelable.Email -> {
                        sdk.accountConfirmationInteractor.continueOwnershipConfirmationByEmail(
                                data, confirmationType.mail)
                    }
                    is ConfirmationTypeParcelable.Phone -> {
                        sdk.accountConfirmationInteractor
                                .continueOwnershipConfirmationByPhone(data, confirmationType.phone)
                    }
                }
                @Exhaustive when (result) {
                    is BusinessResult.Success -> {
                        // observer is nullable; if none is registered, the Confirmed value is not
                        // delivered, but the screen still closes.
                        confirmationResultSingleObservable.observer?.update(result.value)
                        viewState.closeScreen()
                    }
                    is BusinessResult.Error -> {
                        @Exhaustive when (result.value) {
                            // Both error handlers receive confirmationType, so the view can word
                            // its message for the type in use.
                            ConfirmationError.WrongSecret -> {
                                viewState.handleWrongSecret(confirmationType)
                            }
                            ConfirmationError.TooManyIncorrectAttempts -> {
                                viewState.handleTooManyIncorrectAttempts(confirmationType)
                            }
                            is ConfirmationError.GeneralServerError -> {
                                handleGeneralServerError((result.value as ConfirmationError.GeneralServerError).generalNetworkError)
                            }
                        }
                    }
                }
            }.loadingCallback(viewState::setConfirmProgress)
}
