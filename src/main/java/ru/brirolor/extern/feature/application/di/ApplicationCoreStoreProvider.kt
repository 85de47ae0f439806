/*
 * Lets ApplicationCoreStore be injected as the scope's ApplicationStore object itself.
 */
package ru.brirolor.extern.feature.application.di

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.extern.feature.application.ApplicationCoreStore
import ru.brirolor.extern.feature.application.ApplicationStore

/**
 * The core-store view of the scope's single ApplicationStore.
 */
class ApplicationCoreStoreProvider @Inject constructor(
    private val applicationStore: ApplicationStore
) : Provider<ApplicationCoreStore> {

    /**
     * An unchecked cast returns the store as is; a store lacking ApplicationCoreStore throws
     * ClassCastException here.
     */
    override fun get(): ApplicationCoreStore = applicationStore as ApplicationCoreStore
}
