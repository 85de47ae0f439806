/*
 * Drives the PIN screen by handing all input logic to one flow object chosen from pinMode, and
 * sharing with it the config, options, interactors and view state. The flow is built on first
 * access, and onFirstViewAttach triggers that by calling initFlow. The presenter itself only
 * handles attach and detach. It switches biometric input off on detach and restores it on each
 * attach from isBiometricActive, which the flow updates through its callback.
 */
package ru.brirolor.pinlock.presentation.pin

import kotlin.LazyThreadSafetyMode
import moxy.InjectViewState
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.presentation.base.BasePresenter
import ru.brirolor.pinlock.presentation.pin.flow.ChangePinFlow
import ru.brirolor.pinlock.presentation.pin.flow.CheckPinFlow
import ru.brirolor.pinlock.presentation.pin.flow.PinFlow
import ru.brirolor.pinlock.presentation.pin.flow.SetupPinFlow

@InjectViewState
internal class PinPresenter(
    internal val config: PinConfig,
    internal val pinMode: PinMode,
    internal val pinOptions: PinOptions?,
    internal val pinInteractor: PinInteractor,
    internal val pinSensorInteractor: PinSensorInteractor
) : BasePresenter<PinView>() {

    /**
     * Last biometric state reported by the flow. It is kept here because setBiometricActive is
     * one-shot, so the view state would not re-send it after a reattach.
     */
    internal var isBiometricActive: Boolean = false

    /**
     * Built without synchronisation, so the first read must come from a single thread. Every mode
     * gets the same arguments and differs only in the flow class.
     */
    internal val pinFlow: PinFlow by lazy(LazyThreadSafetyMode.NONE) {
        when (pinMode) {
            PinMode.Check -> CheckPinFlow(
                pinOptions = pinOptions,
                viewState = viewState,
                config = config,
                pinInteractor = pinInteractor,
                pinSensorInteractor = pinSensorInteractor,
                onBiometricActiveChanged = { isBiometricActive = it }
            )
            PinMode.Setup -> SetupPinFlow(
                pinOptions = pinOptions,
                viewState = viewState,
                config = config,
                pinInteractor = pinInteractor,
                pinSensorInteractor = pinSensorInteractor,
                onBiometricActiveChanged = { isBiometricActive = it }
            )
            PinMode.Change -> ChangePinFlow(
                pinOptions = pinOptions,
                viewState = viewState,
                config = config,
                pinInteractor = pinInteractor,
                pinSensorInteractor = pinSensorInteractor,
                onBiometricActiveChanged = { isBiometricActive = it }
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pinFlow.initFlow()
    }

    override fun attachView(view: PinView?) {
        super.attachView(view)
        // Runs on every attach, not just the first. Check and Setup reset pinLastOnline to zero,
        // and Change leaves the stored value.
        when (pinMode) {
            PinMode.Check -> pinInteractor.pinRepository.pinLastOnline = 0L
            PinMode.Setup -> pinInteractor.pinRepository.pinLastOnline = 0L
            else -> Unit
        }
        // Restore the biometric state that detachView switched off
        viewState.setBiometricActive(isBiometricActive)
    }

    /**
     * Sent before super.detachView so that the view, still attached at this point, receives it.
     */
    override fun detachView(view: PinView?) {
        viewState.setBiometricActive(false)
        super.detachView(view)
    }
}
