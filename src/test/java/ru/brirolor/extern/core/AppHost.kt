package ru.brirolor.extern.core

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import ru.brirolor.auth.AuthManager
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.database.Database
import ru.brirolor.testing.endProcess
import ru.brirolor.testing.startProcess
import toothpick.Scope
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Test helper: the app as Android starts it (App.onCreate has installed the root scope), the
 * backend stand-in with the setting backend.url pointing at it, anna's session kept from an
 * earlier run (the app's authenticator refreshes it on the first call) and her account chosen;
 * network and the database on the calling thread. The process ends after each test (endProcess:
 * Toothpick and the modules' scopes reset).
 */
class AppHost : ExternalResource() {

    lateinit var backend: BackendServer

    /** The main router's holder (NavigationModule, process-wide), taken while App's root scope is open. */
    private lateinit var navigatorHolder: NavigatorHolder

    val scope: Scope get() = KTP.openRootScope()

    override fun before() {
        startProcess()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With io work on the calling thread Room runs on the main thread: the app's database as
        // DatabaseProvider builds it, allowed to do so.
        val app = ApplicationProvider.getApplicationContext<Application>()
        scope.installTestModules(module {
            bind<Database>().toInstance(
                Room.databaseBuilder(app, Database::class.java, "database.db")
                    .addMigrations(*Database.MIGRATIONS.toTypedArray())
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            )
        })
        navigatorHolder = instance()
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
        // The main router is process-wide (NavigationModule): commands it still holds for a
        // navigator that is gone are dropped, so the next test's activity doesn't run them.
        navigatorHolder.apply {
            setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) = Unit
            })
            removeNavigator()
        }
        endProcess()
        backend.shutdown()
        System.clearProperty("backend.url")
        RxJavaPlugins.reset()
    }

    inline fun <reified T : Any> instance(): T = scope.getInstance(T::class.java)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
