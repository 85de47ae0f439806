/*
 * Derives a 256-bit key from a PIN and a salt using PBKDF2 with 10000 iterations, and chooses the
 * HMAC by Android API level.
 */
package ru.brirolor.pinlock.interactor.utils

import android.os.Build
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

private const val HASH_ITERATION_COUNT = 10000
private const val HASH_LENGTH = 256

internal object Pbkdf2Factory {

    /**
     * Below API 26 (O) the SHA1 variant is used, and the factory is created once on first use. The
     * same PIN and salt give different keys under the two variants.
     */
    private val secretKeyFactory by lazy {
        val version = Build.VERSION.SDK_INT
        if (version < Build.VERSION_CODES.O) {
            SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
        } else {
            SecretKeyFactory.getInstance("PBKDF2withHmacSHA256")
        }
    }

    /**
     * HASH_LENGTH is given in bits, so the derived key is 32 bytes.
     */
    fun createKey(pinCode: CharArray, salt: ByteArray): SecretKey {
        val spec = PBEKeySpec(
            pinCode,
            salt,
            HASH_ITERATION_COUNT,
            HASH_LENGTH
        )
        return secretKeyFactory.generateSecret(spec)
    }

}
