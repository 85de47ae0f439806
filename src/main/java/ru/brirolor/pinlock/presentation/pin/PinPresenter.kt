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

/**
 * Delegates all PIN logic to one flow picked by pinMode; the presenter itself only handles side
 * effects of views attaching and detaching.
 */
@InjectViewState
class PinPresenter(
    private val config: PinConfig,
    private val pinMode: PinMode,
    private val pinOptions: PinOptions?,
    private val pinInteractor: PinInteractor,
    private val pinSensorInteractor: PinSensorInteractor
) : BasePresenter<PinView>() {

    /**
     * The last biometric state reported by the flow is kept here because the view command for it
     * is one-shot and is not replayed to a reattached view.
     */
    private var isBiometricActive: Boolean = false

    /**
     * NONE skips locking, so the flow must first be touched on the main thread. It is built on
     * first view attach, not in the constructor.
     */
    private val pinFlow: PinFlow by lazy(LazyThreadSafetyMode.NONE) {
        when (pinMode) {
            PinMode.CHECK -> CheckPinFlow(
                pinOptions = pinOptions,
                pinView = viewState,
                config = config,
                pinInteractor = pinInteractor,
                pinSensorInteractor = pinSensorInteractor,
                onBiometricStateChanged = { isBiometricActive = it }
            )
            PinMode.SETUP -> SetupPinFlow(
                pinOptions = pinOptions,
                pinView = viewState,
                config = config,
                pinInteractor = pinInteractor,
                pinSensorInteractor = pinSensorInteractor,
                onBiometricStateChanged = { isBiometricActive = it }
            )
            PinMode.CHANGE -> ChangePinFlow(
                pinOptions = pinOptions,
                pinView = viewState,
                config = config,
                pinInteractor = pinInteractor,
                pinSensorInteractor = pinSensorInteractor,
                onBiometricStateChanged = { isBiometricActive = it }
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pinFlow.initFlow()
    }

    override fun attachView(view: PinView?) {
        super.attachView(view)
        // Runs on every attach, not just the first. CHECK and SETUP reset pinLastOnline to zero,
        // and CHANGE leaves the stored value.
        when (pinMode) {
            PinMode.CHECK -> pinInteractor.pinRepository.pinLastOnline = 0L
            PinMode.SETUP -> pinInteractor.pinRepository.pinLastOnline = 0L
            else -> Unit
        }
        // Restore the biometric state that detachView switched off
        viewState.setBiometricActive(isBiometricActive)
    }

    override fun detachView(view: PinView?) {
        // Sent before super.detachView so the leaving view is still in the view set and receives
        // it.
        viewState.setBiometricActive(false)
        super.detachView(view)
    }
}
