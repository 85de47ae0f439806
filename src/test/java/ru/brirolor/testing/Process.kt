package ru.brirolor.testing

import android.app.Application
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.kmetrika.di.MetrikaScope
import ru.brirolor.kmetrika.di.MetrikaScopeHolder
import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.di.PinScopeHolder
import ru.brirolor.secure.UnsafeSecureManager
import toothpick.Toothpick

/**
 * What Android does when it starts the app's process and Robolectric leaves out: it creates the manifest's content
 * providers (androidx.startup's sets up the process lifecycle and WorkManager, Picasso's takes the app's context).
 * Robolectric keeps the libraries' process-wide objects between the tests of one sandbox, which a new process
 * doesn't have: they are forgotten first. [endProcess] ends it.
 */
fun startProcess() {
    AppInitializer::class.java.forget("sInstance")
    WorkManagerImpl::class.java.forget("sDelegatedInstance", "sDefaultInstance")
    // The process lifecycle's one owner counts no started screen yet.
    processLifecycle.set("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)

    val application = ApplicationProvider.getApplicationContext<Application>()
    // The device is online: Robolectric's network is connected but not validated, which WorkManager's network constraint asks for.
    val network = application.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(network).setNetworkCapabilities(
        network.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
    )
    application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers
        ?.forEach { application.contentResolver.acquireContentProviderClient(it.authority)?.close() }
}

/**
 * The process ends: what runs while the app is in front stops (the observers' timers and work), and the observers of
 * its lifecycle go with it. So do the root scope and the modules' scopes, which Robolectric would keep: the next
 * test's App.onCreate builds them anew.
 */
fun endProcess() {
    with(processLifecycle) {
        (lifecycle as LifecycleRegistry).run { if (currentState.isAtLeast(Lifecycle.State.STARTED)) handleLifecycleEvent(Lifecycle.Event.ON_STOP) }
        set("registry" to LifecycleRegistry(this))
    }
    Toothpick.reset()
    AuthScope.instance = null
    AuthScope.creator = ::AuthScope
    PinScopeHolder::class.java.getDeclaredField("scope").apply { isAccessible = true }.set(PinScope, null)
    MetrikaScopeHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(MetrikaScope, null)
    UnsafeSecureManager.instance = null
}

private val processLifecycle get() = ProcessLifecycleOwner.get() as ProcessLifecycleOwner

private fun ProcessLifecycleOwner.set(vararg fields: Pair<String, Any>) = fields.forEach { (name, value) ->
    ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}

private fun Class<*>.forget(vararg fields: String) = fields.forEach {
    getDeclaredField(it).apply { isAccessible = true }.set(null, null)
}
