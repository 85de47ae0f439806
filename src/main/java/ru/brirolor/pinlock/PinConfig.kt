package ru.brirolor.pinlock

import android.app.Application

import ru.brirolor.preferences.IPreferences
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.secure.SecureManager
import ru.brirolor.secure.UnsafeSecureManager

/**
 * Конструктор для настройки менеджера пин кода.
 *
 * @param application  Application
 * @param pinFlow      Настройка режима работы пин кода.
 * @param callback     Методы, которые будут вызваны по ходу работы.
 * @param expiration   Период ожидания перепроверки пин кода.
 * @param lifecycle    Логика поведения пин кода.
 */
class PinConfig(
        val application: Application,
        preferences: ProtectedPreferences,
        val callback: PinCallback,
        val pinFlow: PinFlow,
        val expiration: PinExpiration,
        val lifecycle: PinLifecycle
) {

    val pinLength: Int = 4

    val secureManager: SecureManager
    val storage: PinStorage

    init {
        if (UnsafeSecureManager.instance == null) {
            UnsafeSecureManager.instance = UnsafeSecureManager(
                    preferences = preferences
            )
        }
        secureManager = UnsafeSecureManager.instance!!
        storage = PreferencesStorage(preferences)
    }

    class PreferencesStorage(private val preferences: IPreferences) : PinStorage {
        override fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)
        override fun putBoolean(key: String, value: Boolean) = preferences.putBoolean(key, value)
        override fun getString(key: String): String = preferences.getString(key, "").orEmpty()
        override fun putString(key: String, value: String?) = preferences.putString(key, value.orEmpty())
        override fun getInt(): Int = preferences.getInt("ru_brirolor_pinlock_attempts_count")
        override fun putInt(value: Int) = preferences.putInt(value, "ru_brirolor_pinlock_attempts_count")
        override fun delete(key: String) = preferences.delete(key)
        override fun contains(): Boolean = preferences.contains("ru_brirolor_pinlock_pin_unsafe_impl")
    }
}
