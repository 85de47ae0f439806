package ru.brirolor.pinlock

import android.content.Context
import android.content.Intent

interface PinManager {

    /**
     * @return Получить Intent для запуска PinActivity.
     */
    fun getPinIntent(context: Context,
                     pinMode: PinMode,
                     options: PinOptions?): Intent

    fun init()

    fun isBiometricActive(): Boolean

    fun isBiometricSupported(): Boolean

    fun isPinConfigured(): Boolean

    /**
     * Выключить или включить фингерпринт.
     *
     * @param active   Активить или отключить фингерпринт?
     * @param onComplete Метод, который будет вызван после изменения статуса фингерпринта.
     */
    fun setBiometricActive(onComplete: (Boolean) -> Unit, active: Boolean)

    /**
     * Сбросить пин код.
     */
    fun unset()

}
