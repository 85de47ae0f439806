/*
 * Creates and checks the user's PIN by deriving a PBKDF2 key from the PIN and a random salt.
 * setPin stores the salt and the key as Base64, passing the raw key bytes to the repository as
 * well, and then notifies secureManager. isPinMatch derives the key again from the stored salt,
 * uses it to read the stored key, and compares the two. A non-empty stored salt marks a configured
 * PIN, so setPin must run before isPinMatch.
 */
package ru.brirolor.pinlock.interactor

import android.util.Base64
import java.security.SecureRandom
import java.util.Arrays
import ru.brirolor.pinlock.PinExpiration
import ru.brirolor.pinlock.interactor.utils.Pbkdf2Factory
import ru.brirolor.pinlock.repository.PinRepository
import ru.brirolor.secure.SecureManager

private const val SALT_SIZE = 32

internal class PinInteractor(
    val pinRepository: PinRepository,
    val pinExpiration: PinExpiration,
    val secureManager: SecureManager
) {

    /**
     * Only the salt is checked here, and an empty salt string means no PIN has been set.
     */
    val isPinConfigured: Boolean
        get() = pinRepository.getSalt().isNotEmpty()

    /**
     * True once the PIN has opened the secure storage in this process.
     */
    val isPinEntered: Boolean
        get() = pinRepository.secureStorage.secretKey != null

    val pinLastOnline: Long
        get() = pinRepository.pinLastOnline

    fun setPinLastOnline() {
        pinRepository.pinLastOnline = System.currentTimeMillis()
    }

    fun removePin() = pinRepository.deletePin()

    fun isPinMatch(pin: String): Boolean {
        // The Base64.DEFAULT flag matches the one setPin uses, so the salt decodes back to the
        // same 32 bytes.
        val salt = Base64.decode(pinRepository.getSalt(), Base64.DEFAULT)
        val enteredKey = pin.generateKey(salt)
        // The entered key unlocks the secure storage before the stored key is read
        val decodedSecretKey = Base64.decode(pinRepository.getSecretKey(enteredKey.encoded), Base64.DEFAULT)
        // The byte arrays are compared by content, and on a match the decoded stored key, which
        // equals the derived one, is passed to secureManager.
        return Arrays.equals(decodedSecretKey, enteredKey.encoded).also { result ->
            if (result) {
                secureManager.onPinChecked(decodedSecretKey)
            }
        }
    }

    fun setPin(pin: String) {
        // A fresh 32-byte salt on each call means that setting the same PIN twice yields two
        // different derived keys.
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        val encodedSalt = Base64.encodeToString(salt, Base64.DEFAULT)
        pin.generateKey(salt).apply {
            val encodedSecretKey = Base64.encodeToString(encoded, Base64.DEFAULT)
            pinRepository.saveSalt(encodedSalt)
            pinRepository.saveSecretKey(encodedSecretKey, encoded)
        }.also {
            secureManager.onPinCreated(it.encoded)
        }
    }

    /**
     * Converts the PIN to characters and delegates to Pbkdf2Factory, so the derivation settings
     * stay in one place.
     */
    private fun String.generateKey(salt: ByteArray) =
        Pbkdf2Factory.createKey(toCharArray(), salt)

}
