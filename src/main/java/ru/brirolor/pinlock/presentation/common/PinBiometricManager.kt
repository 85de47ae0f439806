/*
 * Runs a BiometricPrompt bound to an AES/CBC Android Keystore key that needs user authentication,
 * so the cipher works only after the user authenticates. authenticate builds the cipher through
 * createCipher and hands it to the prompt as a CryptoObject. AuthCallback then gets the unlocked
 * cipher back. In Setup and Change it encrypts the secure storage's secret key, stores the
 * cipher's IV through PinSensorInteractor and marks biometrics active. In Check it decrypts the
 * stored key, using the IV saved earlier. Results reach the caller through the simpler Callback
 * and AuthenticationError types.
 */
package ru.brirolor.pinlock.presentation.common

import android.os.Build
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import androidx.fragment.app.FragmentActivity

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

import ru.brirolor.extern.R
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.secure.SecureStorage

internal class PinBiometricManager(
    private val secureStorage: SecureStorage,
    private val pinSensorInteractor: PinSensorInteractor,
    private val pinMode: PinMode
) {

    /**
     * Coarse error kinds for callers. AuthCallback maps prompt error codes onto them, while
     * Disabled comes only from a failed cipher setup in authenticate.
     */
    internal enum class AuthenticationError {
        Unknown,
        Timeout,
        Lockout,
        Canceled,
        Unavailable,
        Disabled
    }

    /**
     * onAuthenticationFailed relays an attempt that was rejected while the prompt stays open. A
     * false success flag means the key step after authentication threw, which happens only in
     * Setup and Change.
     */
    internal interface Callback {
        fun onAuthenticationSucceeded(success: Boolean)

        fun onAuthenticationFailed()

        fun onAuthenticationError(authenticationError: AuthenticationError)
    }

    /**
     * Inner, so it can read the outer pinMode, secureStorage and interactor once the prompt
     * succeeds.
     */
    inner class AuthCallback(private val proxyCallback: Callback) :
        BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Several codes collapse into one kind. For example, ERROR_NEGATIVE_BUTTON from the
            // cancel button and ERROR_CANCELED both become Canceled, and any code not listed
            // becomes Unknown.
            val authenticationError = when (errorCode) {
                BiometricPrompt.ERROR_CANCELED -> AuthenticationError.Canceled
                BiometricPrompt.ERROR_HW_NOT_PRESENT, BiometricPrompt.ERROR_HW_UNAVAILABLE,
                BiometricPrompt.ERROR_NO_BIOMETRICS, BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL ->
                    AuthenticationError.Unavailable
                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT ->
                    AuthenticationError.Lockout
                BiometricPrompt.ERROR_TIMEOUT -> AuthenticationError.Timeout
                BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED ->
                    AuthenticationError.Canceled
                else -> AuthenticationError.Unknown
            }
            proxyCallback.onAuthenticationError(authenticationError)
        }

        override fun onAuthenticationFailed() = proxyCallback.onAuthenticationFailed()

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            when (pinMode) {
                PinMode.Check -> {
                    try {
                        // This is the cipher passed in through the CryptoObject in authenticate. A
                        // missing one is turned into an exception so the catch below handles it.
                        val cipher = result.cryptoObject?.cipher
                            ?: throw IllegalArgumentException(REQUIRED_VALUE_WAS_NULL)
                        pinSensorInteractor.decryptBiometricKey(cipher)
                        proxyCallback.onAuthenticationSucceeded(true)
                    } catch (e: Exception) {
                        // Any decrypt failure switches biometrics off and reports Unavailable
                        // instead of success.
                        pinSensorInteractor.setBiometricActive(false)
                        proxyCallback.onAuthenticationError(AuthenticationError.Unavailable)
                    }
                }

                PinMode.Setup, PinMode.Change -> {
                    try {
                        val cipher = result.cryptoObject?.cipher
                            ?: throw IllegalArgumentException(REQUIRED_VALUE_WAS_NULL)
                        // The order is: encrypt the secret key, store the IV, then mark biometrics
                        // active. If either write throws, the active flag is never set and the
                        // caller gets false.
                        val initializationVector = cipher.iv
                        pinSensorInteractor.encryptBiometricKey(cipher, secureStorage.secretKey)
                        pinSensorInteractor.encryptInitializationVector(initializationVector)
                        pinSensorInteractor.setBiometricActive(true)
                        proxyCallback.onAuthenticationSucceeded(true)
                    } catch (e: Exception) {
                        // Unlike Check, failures here come back as a false success, not an error.
                        proxyCallback.onAuthenticationSucceeded(false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Generation and lookup in createCipher share this alias, so a Setup replaces the key that
         * every later Check decrypts with.
         */
        private const val BIOMETRIC_KEY = "ru_brirolor_pinlock_biometric_key"
        private const val REQUIRED_VALUE_WAS_NULL = "Required value was null."
    }

    /**
     * Each createCipher call loads it first with load(null), as AndroidKeyStore requires before
     * containsAlias or getKey.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore")

    fun authenticate(activity: FragmentActivity, callback: Callback) {
        val authCallback = AuthCallback(callback)
        // Both branches give an executor on the main thread, so prompt callbacks run there.
        val executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ContextCompat.getMainExecutor(activity)
        } else {
            ExecutorCompat.create(Handler(activity.mainLooper))
        }

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.ru_brirolor_pinlock_biometric_prompt_title))
            .setNegativeButtonText(activity.getString(R.string.ru_brirolor_pinlock_biometric_prompt_cancel))
            .build()

        // Any exception from key or cipher setup turns biometrics off and reports Disabled before
        // a prompt is shown.
        val cipher = try {
            createCipher()
        } catch (e: Exception) {
            pinSensorInteractor.setBiometricActive(false)
            callback.onAuthenticationError(AuthenticationError.Disabled)
            return
        }

        // Handing the cipher to the prompt is what lets the auth-bound key be used, and the same
        // cipher comes back in AuthenticationResult.cryptoObject.
        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        val biometricPrompt = BiometricPrompt(activity, executor, authCallback)
        biometricPrompt.authenticate(promptInfo, cryptoObject)
    }

    private fun createCipher(): Cipher {
        // Setup, and Change when no key exists yet, generate a new key under BIOMETRIC_KEY; Check
        // and other Change calls reuse the existing one.
        keyStore.load(null)
        if (pinMode == PinMode.Setup ||
            (pinMode == PinMode.Change && !keyStore.containsAlias(BIOMETRIC_KEY))
        ) {

            // With CBC and no padding, input must be a whole number of 16-byte AES blocks. Because
            // user authentication is required, the key can only be used through an authenticated
            // prompt.
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                BIOMETRIC_KEY,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(keyGenParameterSpec)
            keyGenerator.generateKey()
        }

        keyStore.load(null)
        // Keystore keys take a null password. In Check with no key ever generated this returns
        // null, cipher.init then throws, and authenticate reports Disabled.
        val key = keyStore.getKey(BIOMETRIC_KEY, null)

        // The transformation resolves to AES/CBC/NoPadding, which matches the key's block mode and
        // padding. A mismatch would make init fail.
        val cipher = Cipher.getInstance(
            "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        )
        when (pinMode) {
            PinMode.Check -> {
                // Decrypt with the IV saved when biometrics were set up
                val initializationVector =
                    pinSensorInteractor.getInitializationVector()
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(initializationVector))
            }

            PinMode.Setup, PinMode.Change -> {
                // No IV is given, so the cipher supplies one; it is stored after authentication
                // succeeds, for the later Check decrypt.
                cipher.init(Cipher.ENCRYPT_MODE, key)
            }
        }

        return cipher
    }
}
