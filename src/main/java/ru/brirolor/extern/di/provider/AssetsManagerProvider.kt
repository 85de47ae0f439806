/*
 * Supplies the application's AssetManager, read from the application context on each get call.
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import android.content.res.AssetManager
import javax.inject.Inject

class AssetsManagerProvider @Inject constructor(val application: Application) : javax.inject.Provider<AssetManager> {
    override fun get() = application.applicationContext.assets
}
