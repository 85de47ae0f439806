/*
 * Links biometric authentication to the stored secret key. encryptBiometricKey encrypts the secret
 * with a cipher that the prompt has initialised for encryption and stores the result.
 * decryptBiometricKey later reads that result back through a decrypting cipher, saves it as the
 * verified key and reports it to secureManager. The initialization vector and the biometric-active
 * flag are kept in the same settings repository.
 */
package ru.brirolor.pinlock.interactor

import android.app.Application
import androidx.biometric.BiometricManager
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import ru.brirolor.pinlock.repository.PinSettingsRepository
import ru.brirolor.secure.SecureManager

internal class PinSensorInteractor(
    private val context: Application,
    private val pinSettingsRepository: PinSettingsRepository,
    private val secureManager: SecureManager
) {

    @Throws(
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * If getBiometricKey throws, neither the save nor the secureManager call runs, because both
     * run only after it returns.
     */
    fun decryptBiometricKey(cipher: Cipher) {
        pinSettingsRepository.getBiometricKey(cipher).also {
            pinSettingsRepository.saveVerifiedSecretKey(it)
            secureManager.onBiometricAuthSucceed(it)
        }
    }

    /**
     * Only BIOMETRIC_SUCCESS counts, so any other status from canAuthenticate, such as no hardware
     * or nothing enrolled, yields false.
     */
    fun isBiometricSupported(): Boolean =
        BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    fun isBiometricActive(): Boolean = pinSettingsRepository.isBiometricActive

    fun setBiometricActive(active: Boolean) {
        pinSettingsRepository.isBiometricActive = active
    }

    /**
     * The cipher must be initialised for encryption by the biometric prompt.
     */
    fun encryptBiometricKey(cipher: Cipher, secretKey: ByteArray?) {
        // A null secretKey makes requireNotNull throw IllegalArgumentException before the cipher
        // is used.
        pinSettingsRepository.saveBiometricKey(cipher.doFinal(requireNotNull(secretKey)))
    }

    fun getInitializationVector(): ByteArray = pinSettingsRepository.initializationVector

    fun encryptInitializationVector(initializationVector: ByteArray) {
        pinSettingsRepository.initializationVector = initializationVector
    }

}
