package ru.brirolor.extern.common.baseFeature.extensions

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.statekeeper.StateKeeper
import android.os.Parcelable
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.navigation.domain.store.back

/**
 * Each call adds another callback, so calling this twice on one handler runs both on back.
 */
fun BackHandler.customBackHandler(callback: () -> Unit) {
    register(
        BackCallback(
            onBack = {
                callback.invoke()
            }
        )
    )
}

val ignoreBackPressed: () -> Unit = {}

fun BackHandler.defaultBackHandler(navigationStore: NavigationStore) {
    register(
        BackCallback(
            onBack = {
                navigationStore.back()
            }
        )
    )
}

val registryRestoreListener: () -> Any = {
    RestoreListener
}

/**
 * Registers only if the key is free, so a repeated call with the same key is ignored instead of
 * failing.
 */
fun <T : Parcelable> StateKeeper.safeRegister(key: String, supplier: () -> T?) {
    if (!isRegistered(key)) {
        register(key, supplier)
    }
}
