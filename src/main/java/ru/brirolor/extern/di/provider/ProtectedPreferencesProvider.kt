package ru.brirolor.extern.di.provider

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log

import com.securepreferences.SecurePreferences
import com.tozny.crypto.android.AesCbcWithIntegrity

import java.security.GeneralSecurityException
import java.security.SecureRandom

import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.preferences.ProtectedPreferences

class ProtectedPreferencesProvider @Inject constructor(
        private val application: Application
) : Provider<ProtectedPreferences> {

    override fun get(): ProtectedPreferences {
        val preferencesName = "${application.packageName}_protected_preferences_v1"

        val packageName: String = application.packageName

        val securePreferences = SecurePreferences()

        // This reads the field of a fresh instance. A backing file is attached only when that
        // field is null.
        val sharedPreferences = securePreferences.sharedPreferences
        if (sharedPreferences == null) {
            // preferencesName is the package name plus a fixed suffix, so it is never empty and
            // the named private file is chosen.
            if (TextUtils.isEmpty(preferencesName)) {
                securePreferences.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
            } else {
                securePreferences.sharedPreferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            }
        }

        // The salt is reset before getSalt reads it below.
        securePreferences.salt = null
        // With an empty package name, keys are loaded from or saved to the file. Otherwise they
        // come from the package name and salt, and nothing is written.
        if (TextUtils.isEmpty(packageName)) {
            try {
                val keyGenerationSeedProperties = securePreferences.getSalt(application).toByteArray()

                val keyForKeys = AesCbcWithIntegrity.generateKeyFromPassword(application.packageName, keyGenerationSeedProperties)

                val keyKey = SecurePreferences.hashPrefKey(keyForKeys.toString())

                val keysFromPreferences = sharedPreferences!!.getString(keyKey, null)
                // On the first run, a 128-bit AES key and a 32-byte HmacSHA256 key are generated
                // and stored under keyKey. Later runs parse the stored string.
                if (keysFromPreferences == null) {
                    AesCbcWithIntegrity.fixPrng()

                    val aesKeyGenerator = KeyGenerator.getInstance("AES")
                    aesKeyGenerator.init(128)
                    val aesKey = aesKeyGenerator.generateKey()

                    AesCbcWithIntegrity.fixPrng()
                    val random = SecureRandom()
                    val hmacBytes = ByteArray(32)
                    random.nextBytes(hmacBytes)
                    val hmacKey = SecretKeySpec(hmacBytes, "HmacSHA256")

                    securePreferences.keys = AesCbcWithIntegrity.SecretKeys(aesKey, hmacKey)

                    // A failed commit is only logged. The generated keys stay in use for this
                    // instance.
                    val committed = sharedPreferences.edit().putString(keyKey, securePreferences.keys!!.toString()).commit()
                    if (!committed) {
                        Log.w("com.securepreferences.SecurePreferences", "Key not committed to prefs")
                    }
                } else {
                    securePreferences.keys = AesCbcWithIntegrity.keys(keysFromPreferences)
                }

                // This check covers both the generated keys and the parsed keys.
                if (securePreferences.keys == null) {
                    throw GeneralSecurityException("Problem generating Key")
                }

            } catch (e: GeneralSecurityException) {
                // Key errors surface unchecked, so injection fails instead of returning
                // preferences without keys.
                throw IllegalStateException(e)
            }

        } else {
            try {
                val keyGenerationSeedProperties = securePreferences.getSalt(application).toByteArray()
                val proposedKey = AesCbcWithIntegrity.generateKeyFromPassword(packageName, keyGenerationSeedProperties)
                securePreferences.keys = proposedKey
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            }

        }

        return ProtectedPreferences(securePreferences)
    }
}
