/*
 * Builds the pin-lock manager from injected app-wide objects: get() assembles a PinConfig from the
 * protected preferences, a callback, a start flow, an expiration unit and a lifecycle, then wraps
 * it in DefaultPinManager. The nested Callback turns pin events into ApplicationStore actions, and
 * DefaultPinLifecycle hands each created activity to a logout delegate.
 */
package ru.brirolor.extern.di.provider

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.presentation.logout.LogoutViewDelegate
import ru.brirolor.extern.presentation.main.MainActivity
import ru.brirolor.pinlock.DefaultPinManager
import ru.brirolor.pinlock.PinCallback
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinExpiration
import ru.brirolor.pinlock.PinFlow
import ru.brirolor.pinlock.PinLifecycle
import ru.brirolor.pinlock.PinManager
import ru.brirolor.preferences.ProtectedPreferences

class PinManagerProvider @Inject constructor(
        private val application: Application,
        private val preferences: ProtectedPreferences,
        private val applicationStore: ApplicationStore,
        private val authManager: AuthManager
) : Provider<PinManager> {

    /**
     * Each call builds a fresh callback, lifecycle, config and DefaultPinManager; nothing is
     * cached here.
     */
    override fun get(): PinManager {
        val callback = Callback(applicationStore)
        // The automatic flow is given MainActivity as its class argument.
        val startFlow = PinFlow.Auto(MainActivity::class)
        val expiration = PinExpiration(TimeUnit.MINUTES)
        val lifecycle = DefaultPinLifecycle(authManager)
        val config = PinConfig(application, preferences, callback, startFlow, expiration, lifecycle)
        return DefaultPinManager(config)
    }

    /**
     * Maps pin events onto ApplicationStore actions: only setup completion, logout and clearing
     * app data dispatch anything, while check and change completion are ignored.
     */
    private class Callback(private val applicationStore: ApplicationStore) : PinCallback {

        override fun onPinSetupComplete() {
            applicationStore.proceed(ApplicationAction.PinAction.HandlePinSetupComplete)
        }

        override fun onPinCheckComplete() {
            // no-op
        }

        override fun onPinChangeComplete() {
            // no-op
        }

        /**
         * The activity argument is not used; the choice between logging out and showing a dialog
         * is left to the store.
         */
        override fun navigateLogout(activity: FragmentActivity) {
            applicationStore.proceed(ApplicationAction.LogoutOrShowLogoutDialog)
        }

        override fun clearAppData(onDataCleared: () -> Unit) {
            // ExceedPinAttempts is dispatched first and onDataCleared runs right after it in the
            // same call, without waiting on any result of proceed.
            applicationStore.proceed(ApplicationAction.PinAction.ExceedPinAttempts)
            onDataCleared()
        }
    }

    /**
     * Only onCreated does any work; the other five hooks are empty.
     */
    private class DefaultPinLifecycle(authManager: AuthManager) : PinLifecycle {

        /**
         * One delegate per lifecycle object, built with the injected AuthManager and reused for
         * every activity passed to onCreated.
         */
        val logoutViewDelegate = LogoutViewDelegate(authManager)

        override fun onCreated(activity: AppCompatActivity) {
            logoutViewDelegate.init(activity)
        }

        override fun onStarted(activity: AppCompatActivity) {
        }

        override fun onResumed(activity: AppCompatActivity) {
        }

        override fun onPaused(activity: AppCompatActivity) {
        }

        override fun onStopped(activity: AppCompatActivity) {
        }

        override fun onDestroyed(activity: AppCompatActivity) {
        }
    }
}
