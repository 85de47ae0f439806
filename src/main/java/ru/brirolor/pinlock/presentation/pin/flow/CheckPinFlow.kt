/*
 * Checks the stored PIN when unlocking. initFlow picks the title and reports whether biometric
 * unlock is offered. Each continueFlow call either resets the wrong-attempt counter and finishes,
 * or shows wrong-PIN feedback and raises the counter kept in pinInteractor.pinRepository.
 */
package ru.brirolor.pinlock.presentation.pin.flow

import ru.brirolor.extern.R
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.presentation.pin.PinView

internal class CheckPinFlow(
    private val pinOptions: PinOptions?,
    viewState: PinView,
    private val config: PinConfig,
    private val pinInteractor: PinInteractor,
    private val pinSensorInteractor: PinSensorInteractor,
    private val onBiometricActiveChanged: (Boolean) -> Unit,
) : PinFlow(viewState) {

    override fun initFlow() {
        val isBackNavigationAvailable = pinOptions?.isBackNavigationAvailable ?: false
        // Biometric unlock is offered only when the device supports it and it is active.
        val isBiometricPinAvailable = pinSensorInteractor.run {
            isBiometricSupported() && isBiometricActive()
        }
        val titleRes = when (isBiometricPinAvailable) {
            true -> R.string.ru_brirolor_pinlock_pin_title_check_biometric
            else -> R.string.ru_brirolor_pinlock_pin_title_check
        }
        viewState.apply {
            setTitle(titleRes)
            setForgotAvailable(true)
            setBackNavigationAvailable(isBackNavigationAvailable)
            setPinLength(config.pinLength)
        }
        onBiometricActiveChanged.invoke(isBiometricPinAvailable)
    }

    override fun continueFlow(pin: String) {
        // A match sets the counter to 0 and records pinLastOnline before the check callback runs.
        if (pinInteractor.isPinMatch(pin)) {
            pinInteractor.pinRepository.apply {
                wrongPinAttemptCount = 0
                pinLastOnline = System.currentTimeMillis()
            }
            config.callback.onPinCheckComplete()
            viewState.onPinAuthorizationSucceed()
            return
        }
        onPinWrongValue(
            R.string.ru_brirolor_pinlock_pin_title_wrong,
            R.string.ru_brirolor_pinlock_pin_title_check,
        )
        // The counter lives in the repository, not in this flow. Example: after 9 earlier failures
        // this entry makes 10, which shows the exceeded prompt and turns biometric unlock off.
        val wrongPinAttemptCount = pinInteractor.pinRepository.wrongPinAttemptCount + 1
        pinInteractor.pinRepository.wrongPinAttemptCount = wrongPinAttemptCount
        if (wrongPinAttemptCount >= 10) {
            viewState.showPinAttemptsExceedPrompt()
            onBiometricActiveChanged.invoke(false)
        }
    }
}
