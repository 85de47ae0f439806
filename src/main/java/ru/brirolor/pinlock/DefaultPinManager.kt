/*
 * Implements PinManager on top of a process-wide PinScope built from the config. init must run
 * first: it creates the scope, registers lifecycle tracking for the auto flow and migrates stored
 * keys. The other methods go through getScope, which throws until then, and mostly delegate to the
 * scope's interactors; enabling biometrics runs an authentication through the held context.
 */
package ru.brirolor.pinlock

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.presentation.PinAutoFlowActivityCallbacks
import ru.brirolor.pinlock.presentation.common.OnCompleteCallback
import ru.brirolor.pinlock.presentation.common.PinBiometricManager
import ru.brirolor.pinlock.presentation.pin.PinActivity
import ru.brirolor.secure.UnsafeSecureManager

/**
 * Менеджер пин кода.
 */
class DefaultPinManager(private val config: PinConfig) : PinManager {

    /**
     * @return Получить Intent для запуска PinActivity.
     */
    override fun getPinIntent(context: Context,
                              pinMode: PinMode,
                              options: PinOptions?): Intent {
        return PinActivity.getStartIntent(context, pinMode, options)
    }

    override fun init() {
        // Creates the shared scope that getScope reads afterwards.
        PinScope.getInstance(config)

        when (config.pinFlow) {
            is PinFlow.Auto -> {
                // trackActivities здесь это все активити, в которых используется PinFragment
                val pinLifecycleCallback = PinAutoFlowActivityCallbacks(
                        pinInteractor = getScope().pinInteractor,
                        trackActivities = config.pinFlow.trackActivities,
                        pinContextHolder = getScope().contextHolder
                )
                // Registered on the application, so the callbacks receive lifecycle events of its
                // activities.
                config.application.registerActivityLifecycleCallbacks(pinLifecycleCallback)
            }
        }

        val unsafe = config.secureManager is UnsafeSecureManager

        // Если пин уже был сконфигурирован
        val oldStorage = getScope().migrations.storage
        // A non-empty stored pin under this key is dropped together with its active flag.
        if (oldStorage.getString("ru_brirolor_pinlock_pin").isNotEmpty()) {
            oldStorage.delete("ru_brirolor_pinlock_pin")
            oldStorage.delete("ru_brirolor_pinlock_pin_active")
        }

        // contains checks whether the implementation flag was ever written.
        if (oldStorage.contains()) {
            val unsafeOld = oldStorage.getBoolean("ru_brirolor_pinlock_pin_unsafe_impl")
            // True only when the stored flag is true and the current manager is not unsafe: then
            // key material, salt, IV and biometric data are removed and the flag updated; stored
            // false with current true leaves everything as is.
            if (unsafeOld != unsafe && unsafeOld) {
                // если все было не безопасно, а в конфигураци стоит безопасно
                oldStorage.delete("ru_brirolor_pinlock_secret_key")
                oldStorage.delete("ru_brirolor_pinlock_salt")
                oldStorage.delete("ru_brirolor_pinlock_fingerprint_available")
                oldStorage.delete("ru_brirolor_pinlock_initialization_vector")
                oldStorage.delete("ru_brirolor_pinlock_biometric_key")
                oldStorage.putBoolean("ru_brirolor_pinlock_pin_unsafe_impl", unsafe)
            }
        } else {
            // First run: record which kind of manager is in use.
            oldStorage.putBoolean("ru_brirolor_pinlock_pin_unsafe_impl", unsafe)
        }
    }

    override fun isBiometricActive(): Boolean {
        return getScope().pinSensorInteractor.isBiometricActive()
    }

    override fun isBiometricSupported(): Boolean {
        return getScope().pinSensorInteractor.isBiometricSupported()
    }

    override fun isPinConfigured(): Boolean {
        return getScope().pinInteractor.isPinConfigured
    }

    /**
     * Выключить или включить фингерпринт.
     *
     * @param active   Активить или отключить фингерпринт?
     * @param onComplete Метод, который будет вызван после изменения статуса фингерпринта.
     */
    override fun setBiometricActive(onComplete: (Boolean) -> Unit, active: Boolean) {
        if (active) {
            // Enabling needs an activity: the task gets the held context, and when it is not a
            // FragmentActivity nothing happens and onComplete is never called.
            getScope().contextHolder.runOrSaveTask {
                if (it is FragmentActivity) {
                    // Authentication runs in Setup mode with onComplete wrapped in an
                    // OnCompleteCallback.
                    PinBiometricManager(getScope().secureStorage, getScope().pinSensorInteractor, PinMode.Setup).authenticate(
                            activity = it,
                            callback = OnCompleteCallback(onComplete)
                    )
                }
            }
        } else {
            // Disabling needs no prompt and reports false right away.
            getScope().pinSensorInteractor.setBiometricActive(false)
            onComplete.invoke(false)
        }
    }

    /**
     * Сбросить пин код.
     */
    override fun unset() {
        getScope().pinInteractor.removePin()
        // Clears the last-online timestamp along with the pin, then switches biometrics off.
        getScope().pinInteractor.pinRepository.pinLastOnline = 0L
        getScope().pinSensorInteractor.setBiometricActive(false)
    }

    companion object {

        private fun getScope(): PinScope {
            if (!PinScope.hasInstance()) {
                // Every public method except getPinIntent reaches here, so calling them before
                // init throws.
                throw IllegalArgumentException("Call init() to initialize module")
            }
            return PinScope.instance
        }
    }

}
