/*
 * Sets up the Android application process. Before creation, the base context is forced to the
 * Russian locale. onCreate then configures Toothpick, fills the root scope with all DI modules,
 * and sets up the date library, Firebase and logging for the current environment. Managers and
 * analytics components are resolved from that scope, so every install must come before the
 * getInstance calls. Finally it sets the Rx error handler and wipes the cache directory through
 * the recursive deleteDir helper.
 */
package ru.brirolor.extern

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.Locale
import java.util.UUID
import ru.brirolor.auth.AuthManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.extern.analytics.di.AnalyticsModule
import ru.brirolor.extern.analytics.timber.ReleaseTree
import ru.brirolor.extern.analytics.timber.StagingTree
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.feedback.di.FeedbackModule
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.di.NavigationModule
import ru.brirolor.extern.common.network.di.NetworkModule
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.core.AppCode
import ru.brirolor.extern.di.module.AppModule
import ru.brirolor.extern.di.module.CoreModule
import ru.brirolor.extern.di.module.CurrentUserModule
import ru.brirolor.extern.di.module.DataModule
import ru.brirolor.extern.di.module.ScreenListenerModule
import ru.brirolor.extern.di.module.ServerModule
import ru.brirolor.extern.feature.application.di.ApplicationModule
import ru.brirolor.extern.presentation.NewScreens
import ru.brirolor.kmetrika.KonturMetrika
import ru.brirolor.kmetrika.di.MetrikaScope
import ru.brirolor.pinlock.PinManager
import ru.brirolor.updater.UpdateManager
import timber.log.Timber
import toothpick.configuration.Configuration
import toothpick.ktp.KTP
import toothpick.ktp.extension.bind
import toothpick.smoothie.module.SmoothieApplicationModule

class App : Application() {
    /**
     * A null base skips the locale logic, and null is passed on to super unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        val context = base
            ?.let {
                val resources = it.resources
                val configuration = resources.configuration
                // Only the first entry of the locale list is checked: a device set to "en" is
                // switched, while "ru-RU" has language "ru" and is left alone.
                val locale = configuration.locales[0]

                // Force the Russian locale for the whole application
                if (locale.language != "ru") {
                    val localLocale = Locale("ru")
                    Locale.setDefault(localLocale)
                    // The configuration object is changed in place and then used to build the
                    // wrapped context below.
                    configuration.setLocale(localLocale)
                }
                it.createConfigurationContext(configuration)
            }
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()

        // A new random value is made on every process start, so AppCode.appCode differs per
        // launch.
        val uuid = UUID.randomUUID().toString()
        AppCode.appCode = uuid

        if (Environment.isDebug) {
            // The development configuration makes Toothpick refuse a second root scope; production
            // uses the plain configuration.
            KTP.setConfiguration(
                Configuration.forDevelopment()
                    .preventMultipleRootScopes()
            )
        } else {
            KTP.setConfiguration(Configuration.forProduction())
        }

        //ROOT SCOPE
        val rootScope = KTP.openRootScope()
        // ScreensProvider resolves to one shared NewScreens instance within the root scope.
        rootScope.installModule {
            bind<ScreensProvider>()
                .toClass(NewScreens::class)
                .singleton()
        }
        rootScope.installModules(
            SmoothieApplicationModule(this),
            ScreenListenerModule,
            NavigationModule,
            ServerModule,
            DataModule,
            NetworkModule,
            AnalyticsModule,
            CurrentUserModule(),
            FeedbackModule()
        )

        rootScope.installModules(
            ApplicationModule(),
            CoreModule(),
            AppModule
        )

        AndroidThreeTen.init(this)
        FirebaseApp.initializeApp(this)
        // The checks run in the order debug, staging, release; if no flag is set, no tree is
        // planted and Timber output is dropped.
        if (Environment.isDebug) {
            Timber.plant(Timber.DebugTree())
        } else if (Environment.isStaging) {
            Timber.plant(StagingTree())
        } else if (Environment.isRelease) {
            Timber.plant(ReleaseTree())
        }

        // These managers resolve from the fully built root scope and are initialized in this fixed
        // order.
        rootScope.getInstance(PinManager::class.java).init()
        rootScope.getInstance(AuthManager::class.java).init()

        val chatManager = rootScope.getInstance(ChatManager::class.java)
        // The chat manager's config is handed to ChatScope's holder to get its component.
        ChatScope.holder.getComponent(chatManager.config)

        rootScope.getInstance(UpdateManager::class.java).init()

        val metricaConfig = rootScope.getInstance(KonturMetrika::class.java).config
        AndroidThreeTen.init(metricaConfig.application)
        MetrikaScope.holder.getComponent(metricaConfig)

        // Release wins over staging; debug and any other build get null, so YandexMetrica is never
        // activated there.
        val key: String? = when {
            Environment.isRelease -> "YANDEX_METRICA_RELEASE_API_KEY"
            Environment.isStaging -> "YANDEX_METRICA_STAGING_API_KEY"
            else -> null
        }

        key?.let { key ->
            val config: YandexMetricaConfig =
                YandexMetricaConfig.newConfigBuilder(key)
                    .build()

            YandexMetrica.activate(this, config)
            // Activity auto-tracking is enabled only after activation with the chosen key.
            YandexMetrica.enableActivityAutoTracking(this)
        }

        // Errors that RxJava cannot deliver to a subscriber go to Timber.e.
        RxJavaPlugins.setErrorHandler(Timber::e)

        // The cacheDir folder itself is removed as well, and the Boolean result is ignored.
        deleteDir(cacheDir) // удаляем кеш на старте приложения
    }


    companion object {
        @JvmStatic
        fun deleteDir(file: File?): Boolean {
            if (file != null && file.isDirectory) {
                val children = file.list() ?: arrayOf()
                for (i in children.indices) {
                    val success = deleteDir(File(file, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            return file?.delete() ?: false
        }
    }
}
