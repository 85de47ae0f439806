/*
 * Supplies a ResourceProvider built from the Application context; each get() call creates a new
 * instance.
 */
package ru.brirolor.extern.di.provider

import android.app.Application

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.components.environment.ResourceProvider

class ResourceProviderProvider @Inject constructor(
        private val application: Application
) : Provider<ResourceProvider> {

    override fun get(): ResourceProvider {
        return ResourceProvider(application)
    }
}
