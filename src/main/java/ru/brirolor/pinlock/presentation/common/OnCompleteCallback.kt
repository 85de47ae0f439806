/*
 * Folds the biometric Callback into one Boolean handler. Errors and rejected attempts pass false,
 * and success passes its own flag through, so the handler may run more than once.
 */
package ru.brirolor.pinlock.presentation.common

internal class OnCompleteCallback(private val onComplete: (Boolean) -> Unit) :
    PinBiometricManager.Callback {

    override fun onAuthenticationError(authenticationError: PinBiometricManager.AuthenticationError) =
        onComplete.invoke(false)

    override fun onAuthenticationFailed() = onComplete.invoke(false)

    override fun onAuthenticationSucceeded(success: Boolean) = onComplete.invoke(success)
}
