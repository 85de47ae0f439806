/*
 * Creates the first PIN by asking for it twice. firstAttemptPin decides whether an entry is the
 * first or the confirmation. After three mismatched confirmations the first attempt is dropped and
 * entry starts over. A matching confirmation stores the PIN, stamps pinLastOnline and clears the
 * wrong-attempt counter, then ends with the setup callback or, when biometrics are supported, the
 * biometric configuration prompt.
 */
package ru.brirolor.pinlock.presentation.pin.flow

import ru.brirolor.extern.R
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.presentation.pin.PinView

internal class SetupPinFlow(
    private val pinOptions: PinOptions?,
    viewState: PinView,
    private val config: PinConfig,
    private val pinInteractor: PinInteractor,
    private val pinSensorInteractor: PinSensorInteractor,
    private val onBiometricActiveChanged: (Boolean) -> Unit,
) : PinFlow(viewState) {

    private var confirmAttemptCount: Int = 0
    /**
     * Empty until the first entry, and cleared again after three failed confirmations.
     */
    private var firstAttemptPin: String = ""

    override fun initFlow() {
        val isBackNavigationAvailable = pinOptions?.isBackNavigationAvailable ?: false
        viewState.apply {
            setTitle(R.string.ru_brirolor_pinlock_pin_title_setup_new)
            setForgotAvailable(false)
            setBackNavigationAvailable(isBackNavigationAvailable)
            setPinLength(config.pinLength)
        }
        onBiometricActiveChanged.invoke(false)
    }

    override fun continueFlow(pin: String) {
        // A blank value means this entry is the first of the pair.
        if (firstAttemptPin.isBlank()) {
            firstAttemptPin = pin
            viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_setup_reenter)
            viewState.unsetPinValue()
            return
        }
        if (firstAttemptPin != pin) {
            // Example: mismatches 1 and 2 keep the re-enter title, and mismatch 3 resets both
            // fields and returns to new PIN entry.
            confirmAttemptCount++
            if (confirmAttemptCount >= 3) {
                firstAttemptPin = ""
                confirmAttemptCount = 0
                onPinWrongValue(
                    R.string.ru_brirolor_pinlock_pin_title_setup_reenter_wrong,
                    R.string.ru_brirolor_pinlock_pin_title_setup_new,
                )
                return
            }
            onPinWrongValue(
                R.string.ru_brirolor_pinlock_pin_title_setup_reenter_wrong,
                R.string.ru_brirolor_pinlock_pin_title_setup_reenter,
            )
            return
        }
        pinInteractor.setPin(pin)
        val currentTimeMillis = System.currentTimeMillis()
        // Resets the counter that CheckPinFlow raises, so a new PIN starts with no failed
        // attempts.
        pinInteractor.pinRepository.apply {
            pinLastOnline = currentTimeMillis
            wrongPinAttemptCount = 0
        }
        if (!pinSensorInteractor.isBiometricSupported()) {
            config.callback.onPinSetupComplete()
            viewState.onPinAuthorizationSucceed()
            return
        }
        viewState.showBiometricConfigurationPrompt()
    }
}
