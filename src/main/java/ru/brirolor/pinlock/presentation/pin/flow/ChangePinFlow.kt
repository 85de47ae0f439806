/*
 * Drives a PIN change in three stages: check the old PIN, enter a new one, then re-enter it to
 * confirm. isPreviousPinConfirmed and firstAttemptPin choose the stage on each continueFlow call.
 * A confirmed new PIN is stored, and the repository's timestamp and wrong-attempt counter are
 * reset. The flow then ends with the change callback or, when biometrics are supported, the
 * biometric configuration prompt.
 */
package ru.brirolor.pinlock.presentation.pin.flow

import ru.brirolor.extern.R
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.presentation.pin.PinView

internal class ChangePinFlow(
    private val pinOptions: PinOptions?,
    viewState: PinView,
    private val config: PinConfig,
    private val pinInteractor: PinInteractor,
    private val pinSensorInteractor: PinSensorInteractor,
    private val onBiometricActiveChanged: (Boolean) -> Unit,
) : PinFlow(viewState) {

    /**
     * Becomes true once the old PIN matches and is never set back to false.
     */
    private var isPreviousPinConfirmed: Boolean = false
    /**
     * Counts mismatched confirmations of the new PIN and goes back to 0 when it reaches 3.
     */
    private var confirmAttemptCount: Int = 0
    private var firstAttemptPin: String = ""

    override fun initFlow() {
        // Back navigation defaults to allowed here, while the check and setup flows default to
        // false.
        val isBackNavigationAvailable = pinOptions?.isBackNavigationAvailable ?: true
        viewState.apply {
            setTitle(R.string.ru_brirolor_pinlock_pin_title_change_old)
            setForgotAvailable(false)
            setBackNavigationAvailable(isBackNavigationAvailable)
            setPinLength(config.pinLength)
        }
        onBiometricActiveChanged.invoke(false)
    }

    override fun continueFlow(pin: String) {
        if (isPreviousPinConfirmed) { // если ввели новый пин
            if (firstAttemptPin.isBlank()) { // если только что ввели первую попытку
                firstAttemptPin = pin
                viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_change_reenter)
                viewState.unsetPinValue()
                return
            }
            if (firstAttemptPin != pin) { // если вввели вторую попытку не как первую
                // Example: mismatches 1 and 2 keep asking for re-entry, and mismatch 3 clears the
                // first attempt and the counter and sends the title back to new PIN entry.
                confirmAttemptCount++
                if (confirmAttemptCount >= 3) {
                    firstAttemptPin = ""
                    confirmAttemptCount = 0
                    onPinWrongValue(
                        R.string.ru_brirolor_pinlock_pin_title_change_reenter_wrong,
                        R.string.ru_brirolor_pinlock_pin_title_change_new,
                    )
                    return
                }
                onPinWrongValue(
                    R.string.ru_brirolor_pinlock_pin_title_change_reenter_wrong,
                    R.string.ru_brirolor_pinlock_pin_title_change_reenter,
                )
                return
            }
            // если все-таки ввели вторую попытку как первую
            pinInteractor.setPin(pin)
            val currentTimeMillis = System.currentTimeMillis()
            pinInteractor.pinRepository.apply {
                pinLastOnline = currentTimeMillis
                wrongPinAttemptCount = 0
            }
            // Without biometric support the change finishes here. Otherwise only the prompt is
            // shown, and this flow does not call onPinChangeComplete.
            if (!pinSensorInteractor.isBiometricSupported()) {
                config.callback.onPinChangeComplete()
                viewState.onPinAuthorizationSucceed()
                return
            }
            viewState.showBiometricConfigurationPrompt()
            return
        }
        // если не ввели новый пин
        if (pinInteractor.isPinMatch(pin)) {
            isPreviousPinConfirmed = true
            viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_change_new)
            viewState.unsetPinValue()
            return
        }
        // A wrong old PIN leaves the repository's wrong-attempt counter unchanged.
        onPinWrongValue(
            R.string.ru_brirolor_pinlock_pin_title_wrong,
            R.string.ru_brirolor_pinlock_pin_title_change_old,
        )
    }
}
