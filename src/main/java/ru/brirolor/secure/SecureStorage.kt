package ru.brirolor.secure

import android.util.Base64
import java.security.GeneralSecurityException
import ru.brirolor.preferences.IPreferences

class SecureStorage(
    val preferences: IPreferences
) {

    var secretKey: ByteArray? = null
    private val encryptor: SecureEncryptor = UnsafeEncryptor

    fun getString(key: String): SecureString {
        val string = preferences.getString(key, "").orEmpty()
        return if (encryptor == UnsafeEncryptor) {
            SecureString.Decrypted(string)
        } else if (secretKey == null) {
            SecureString.Encrypted(string)
        } else try {
            val data = Base64.decode(string, Base64.DEFAULT)
            encryptor.decrypt(data, secretKey!!)
            SecureString.Decrypted(String(data))
        } catch (e: GeneralSecurityException) {
            SecureString.Encrypted("")
        }
    }

    fun putString(key: String, value: String) {
        if (secretKey == null || encryptor == UnsafeEncryptor) {
            preferences.putString(key, value)
        } else {
            val data = value.toByteArray()
            encryptor.encrypt(data, secretKey!!)
            val encrypted = Base64.encodeToString(data, Base64.DEFAULT)
            preferences.putString(key, encrypted)
        }
    }
}
