/*
 * Supplies a UserAgentProvider built from the Application; each get() call returns a new instance.
 */
package ru.brirolor.extern.di.provider

import android.app.Application

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.network.UserAgentProvider

class UserAgentProviderProvider @Inject constructor(
        private val application: Application
) : Provider<UserAgentProvider> {

    override fun get(): UserAgentProvider {
        return UserAgentProvider(application)
    }
}
