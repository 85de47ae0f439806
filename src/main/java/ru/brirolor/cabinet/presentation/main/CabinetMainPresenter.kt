/*
 * Presenter for the cabinet main screen: it loads the user's info when created and reloads it
 * whenever one of the registered change callbacks fires. checkVerification either reuses a recent
 * cached ownership pass or sends the user to the confirmation flow, then resumes through
 * startVerifiedScope once confirmation arrives. startVerifiedScope opens VerifiedScope with the
 * confirmed state, then navigates to a changing screen or applies the second-factor toggle. The
 * callback is added to the shared composite at construction and removed in onDestroy, where the
 * confirmation observer is also cleared.
 */
package ru.brirolor.cabinet.presentation.main

import io.ktor.util.date.GMTDate

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.brirolor.cabinet.OnInfoChangeCallback
import ru.brirolor.cabinet.SingleObservable
import ru.brirolor.cabinet.di.VerifiedScope
import ru.brirolor.cabinet.presentation.OnInfoChangeCallbackComposite
import ru.brirolor.cabinet.presentation.Screens.ChangingScreen
import ru.brirolor.cabinet.presentation.Screens.ConfirmationFlow
import ru.brirolor.cabinet.presentation.base.BasePresenter
import ru.brirolor.cabinet.presentation.changing.ChangingFlow
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.extensions.loadingCallback
import ru.brirolor.cabinetcore.CabinetSDK
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.ConfirmationState
import ru.brirolor.cabinetcore.entity.errors.ChangeSecondFactorStateError
import ru.brirolor.extern.R

@InjectViewState
internal class CabinetMainPresenter(
    private val sdk: CabinetSDK,
    private val confirmationResultSingleObservable: SingleObservable<ConfirmationState.Confirmed>,
    private val onInfoChangeCallbackComposite: OnInfoChangeCallbackComposite
) : BasePresenter<CabinetMainView>() {

    /**
     * All four change events lead to the same full reload through loadData, so any edit made
     * elsewhere refreshes the whole screen.
     */
    private val onInfoChangeCallback = object : OnInfoChangeCallback {
        override fun onUserInfoChange() {
            loadData()
        }

        override fun onPasswordChange() {
            loadData()
        }

        override fun onEmailChange() {
            loadData()
        }

        override fun onPhoneChange() {
            loadData()
        }
    }

    private val accountConfirmationInteractor
        get() = sdk.accountConfirmationInteractor

    private val userInfoInteractor
        get() = sdk.userInfoInteractor

    /**
     * The callback registered here is removed in onDestroy; skipping that removal would leave the
     * shared composite holding a reference to this presenter after it is gone.
     */
    init {
        onInfoChangeCallbackComposite.list.add(element = onInfoChangeCallback)
        loadData()
    }

    fun checkVerification(parentStateFlow: ConfirmationParentFlow) {
        val ownershipPassCache = accountConfirmationInteractor.getOwnershipPass()
        // A cached ownership pass is reused only while it is younger than the timeout
        val state = ownershipPassCache?.let {
            val currentTime = GMTDate().timestamp
            val timeFromCache = it.lastTimeOwnershipVerification.timestamp
            val elapsed = GMTDate(currentTime - timeFromCache).timestamp
            // With TIMEOUT_MILLISECONDS at 1_500_000, a pass cached 20 minutes ago gives elapsed
            // 1_200_000 and is reused, while one cached 30 minutes ago gives 1_800_000 and forces
            // confirmation again.
            if (elapsed <= TIMEOUT_MILLISECONDS) {
                ConfirmationState.Confirmed(it.ownershipPass)
            } else {
                ConfirmationState.RequireConfirmation
            }
        } ?: ConfirmationState.RequireConfirmation

        when (state) {
            is ConfirmationState.RequireConfirmation -> {
                // The observer is assigned before navigating so the confirmation result, delivered
                // later, resumes the same parentStateFlow; any earlier observer is replaced.
                confirmationResultSingleObservable.observer = object : SingleObservable.Observer<ConfirmationState.Confirmed> {
                    override fun update(event: ConfirmationState.Confirmed) {
                        startVerifiedScope(event, parentStateFlow)
                    }
                }
                viewState.navigateTo(ConfirmationFlow(parentStateFlow))
            }
            is ConfirmationState.Confirmed -> {
                startVerifiedScope(state, parentStateFlow)
            }
        }
    }

    /**
     * Losing the connection replaces the whole screen with the error screen instead of showing a
     * message.
     */
    override fun handleDisconnected() {
        viewState.showErrorScreen()
    }

    fun loadData() {
        // On failure the error is handed to handleGeneralServerError and the error screen is
        // shown; loadingCallback drives setProgress while the coroutine runs.
        launch(defaultErrorHandler) {
            when (val result = userInfoInteractor.getUserInfo()) {
                is BusinessResult.Success -> {
                    val userInfo = result.value
                    viewState.setUserInfo(userInfo = userInfo)
                }

                is BusinessResult.Error -> {
                    handleGeneralServerError(result.value)
                    viewState.showErrorScreen()
                }
            }
        }.loadingCallback(viewState::setProgress)
    }

    override fun onDestroy() {
        onInfoChangeCallbackComposite.list.remove(element = onInfoChangeCallback)
        // Clearing the observer means a confirmation that arrives after destruction no longer
        // calls startVerifiedScope on this presenter.
        confirmationResultSingleObservable.observer = null
        super.onDestroy()
    }

    private fun startVerifiedScope(
        verifiedState: ConfirmationState.Confirmed,
        parentStateFlow: ConfirmationParentFlow
    ) {
        // The scope must be opened before the toggle branch below, because that branch reads the
        // confirmed state back through requireScope.
        VerifiedScope.scopeHolder.openScope(verifiedState)
        when (parentStateFlow) {
            ConfirmationParentFlow.ChangePassword -> viewState.navigateTo(ChangingScreen(changingFlow = ChangingFlow.Password))
            ConfirmationParentFlow.ChangeEmail -> viewState.navigateTo(ChangingScreen(changingFlow = ChangingFlow.Email))
            ConfirmationParentFlow.SetEmailAndPassword -> viewState.navigateTo(ChangingScreen(changingFlow = ChangingFlow.EmailAndPassword))
            ConfirmationParentFlow.ChangePhone -> viewState.navigateTo(ChangingScreen(changingFlow = ChangingFlow.Phone))
            is ConfirmationParentFlow.ChangeSecondFactorToggle -> {
                // newState is captured up front, and the toggle view is only switched to it on
                // success, so on any error the toggle keeps its previous position.
                val newState = parentStateFlow.newToggleState
                launch(defaultErrorHandler) {

                    when (val stateApplyingResult = userInfoInteractor.changeSecondFactorState(
                        enabled = newState,
                        confirmation = (VerifiedScope.scopeHolder.requireScope().confirmedState)
                    )
                    ) {
                        is BusinessResult.Success -> {
                            viewState.changeToggleStatus(newState)
                        }

                        is BusinessResult.Error -> {
                            when (stateApplyingResult.value) {
                                ChangeSecondFactorStateError.InvalidOwnershipPass -> {
                                    // A rejected ownership pass is reported with the generic
                                    // network error message, and the toggle is left unchanged.
                                    viewState.showMessage(messageRes = R.string.ru_brirolor_cabinet_error_network_default)
                                }
                                is ChangeSecondFactorStateError.GeneralServerError -> {
                                    handleGeneralServerError((stateApplyingResult.value as ChangeSecondFactorStateError.GeneralServerError).generalNetworkError)
                                }
                            }
                        }
                    }

                }.loadingCallback(viewState::setSecondFactorProgress)
            }

        }
    }

    private companion object {
        /**
         * 1_500_000 milliseconds is 25 minutes.
         */
        private const val TIMEOUT_MILLISECONDS = 1_500_000L
    }
}
