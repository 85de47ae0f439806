/*
 * Keeps sign-in data in two stores. The auth and refresh tokens go to SecureStorage and come back
 * as SecureString, while the user id, login and phone go to AuthStorage under fixed keys. The
 * store methods and the matching properties write to the same keys, so either can be used.
 */
package ru.brirolor.auth.repository

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage
import ru.brirolor.secure.SecureString

class CredentialsRepository(
    val storage: AuthStorage,
    val secureStorage: SecureStorage,
) {

    fun getAuthToken(): SecureString {
        return secureStorage.getString("ru_brirolor_auth_token")
    }

    fun getRefreshToken(): SecureString = secureStorage.getString(REFRESH_TOKEN)

    fun storeAuthToken(token: String) = secureStorage.putString("ru_brirolor_auth_token", token)

    fun storeRefreshToken(token: String) = secureStorage.putString(REFRESH_TOKEN, token)

    // The profile keys are the ones DefaultAuthManager reads and deletes.
    fun storeUserId(userId: String) = storage.putString(USER_ID, userId)

    fun storeUserLogin(login: String) = storage.putString(USER_LOGIN, login)

    fun storeUserPhone(phone: String) = storage.putString(USER_PHONE, phone)

    /**
     * This property is nullable only here. The setter turns null into an empty string with
     * orEmpty, so assigning null writes an empty value instead of removing the key.
     */
    var userId: String?
        get() = storage.getString(USER_ID)
        set(value) = storeUserId(value.orEmpty())

    var userLogin: String
        get() = storage.getString(USER_LOGIN)
        set(value) = storeUserLogin(value)

    var userPhone: String
        get() = storage.getString(USER_PHONE)
        set(value) = storeUserPhone(value)

    private companion object {
        const val REFRESH_TOKEN = "ru_brirolor_auth_refresh_token"
        const val USER_ID = "ru_brirolor_auth_user_id"
        const val USER_LOGIN = "ru_brirolor_auth_user_login"
        const val USER_PHONE = "ru_brirolor_auth_user_phone"
    }
}
