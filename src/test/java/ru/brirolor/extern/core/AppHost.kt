package ru.brirolor.extern.core

import android.os.Looper
import backend.BackendServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import ru.brirolor.auth.AuthManager
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.KTP

/**
 * Test helper: the app as Android starts it (App.onCreate has installed the root scope), the
 * backend stand-in with the setting backend.url pointing at it, anna's session kept from an
 * earlier run (the app's authenticator refreshes it on the first call) and her account chosen;
 * network on the calling thread. Toothpick's scopes are reset after each test.
 */
class AppHost : ExternalResource() {

    lateinit var backend: BackendServer

    val scope: Scope get() = KTP.openRootScope()

    override fun before() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
        // App.onCreate built the sign-in scope before the setting pointed here: build it again.
        AuthScope.instance = null
        AuthScope.creator = ::AuthScope
        instance<AuthManager>().init()
        AuthScope.instance!!.authInteractor.credentialsRepository.apply {
            storeAuthToken("sid-anna-expired")
            storeRefreshToken("refresh-anna-1")
        }
        instance<SessionRepository>().setAccountId("acc-romashka")
    }

    override fun after() {
        // Robolectric keeps Toothpick's scopes between the tests of one sandbox while it runs
        // App.onCreate for each: the next test's App builds its root scope afresh.
        Toothpick.reset()
        backend.shutdown()
        System.clearProperty("backend.url")
        RxJavaPlugins.reset()
    }

    inline fun <reified T : Any> instance(): T = scope.getInstance(T::class.java)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
