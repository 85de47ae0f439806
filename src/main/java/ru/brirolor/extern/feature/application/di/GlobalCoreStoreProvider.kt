/*
 * Lets GlobalCoreStore be injected as the scope's GlobalStore object itself.
 */
package ru.brirolor.extern.feature.application.di

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.store.global.GlobalStore

/**
 * The core-store view of the scope's single GlobalStore.
 */
class GlobalCoreStoreProvider @Inject constructor(
    private val globalStore: GlobalStore
) : Provider<GlobalCoreStore> {

    /**
     * The cast hands back the same object; a GlobalStore not implementing GlobalCoreStore throws
     * ClassCastException.
     */
    override fun get(): GlobalCoreStore = globalStore as GlobalCoreStore
}
