/*
 * Creates a new EnvironmentInfoProvider bound to the Application on every get() call.
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import javax.inject.Provider
import ru.brirolor.components.environment.EnvironmentInfoProvider

internal class EnvironmentInfoProviderProvider(
    private val application: Application
) : Provider<EnvironmentInfoProvider> {

    override fun get(): EnvironmentInfoProvider {
        return EnvironmentInfoProvider(application)
    }
}
