/*
 * Builds and wires the metrics components for one MetrikaConfig. Recorded events go from
 * MetrikaEventProcessor through MetrikaEventMapper into the Room database. MetrikaUploader later
 * reads them back and sends them through a Retrofit MetrikaServiceApi, using a mapper that carries
 * app, portal-session and device data. Most members are lazy, so the database, HTTP client and
 * package lookups happen on first use rather than at construction. A single gson instance and a
 * single database instance are shared by the processor and the uploader.
 */
package ru.brirolor.kmetrika.di

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.room.Room

import com.google.gson.GsonBuilder

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.brirolor.kmetrika.MetrikaConfig
import ru.brirolor.kmetrika.MetrikaEnvironment
import ru.brirolor.kmetrika.database.MetrikaDatabase
import ru.brirolor.kmetrika.extensions.sha1
import ru.brirolor.kmetrika.interactor.MetrikaEventProcessor
import ru.brirolor.kmetrika.interactor.MetrikaUploader
import ru.brirolor.kmetrika.mapper.MetrikaEventMapper
import ru.brirolor.kmetrika.mapper.MetrikaStoredEventMapper
import ru.brirolor.kmetrika.network.MetrikaServiceApi
import ru.brirolor.kmetrika.network.model.appinfo.AppInfo
import ru.brirolor.kmetrika.network.model.appinfo.BrowserInfo
import ru.brirolor.kmetrika.network.model.appinfo.OsInfo
import ru.brirolor.kmetrika.network.model.session.PortalSession
import ru.brirolor.kmetrika.provider.TechInfo
import ru.brirolor.kmetrika.worker.MetrikaLifecycleManager
import ru.brirolor.kmetrika.worker.MetrikaUploadTimer
import ru.brirolor.network.UserAgentProvider.Companion.getValueOrEmpty
import ru.brirolor.network.backendUrlOr
import ru.brirolor.network.extensions.configureSSLFactoryForTesting

class MetrikaScope(private val config: MetrikaConfig) {

    /**
     * Generated once per scope instance. Every event mapped by this scope carries the same value,
     * and a new scope produces a new value.
     */
    private val customSessionId: String = UUID.randomUUID().toString()

    /**
     * Unlike the lazy members, this is built as soon as the scope is constructed.
     */
    private val metrikaLifecycleManager = MetrikaLifecycleManager(
        MetrikaUploadTimer(config.application, config.logger, config.syncInterval)
    )

    /**
     * On first access this also forces creation of gson and the database.
     */
    val metrikaEventProcessor: MetrikaEventProcessor by lazy {
        MetrikaEventProcessor(
            metrikaDatabase,
            MetrikaEventMapper(gson, customSessionId),
            config.logger
        )
    }

    /**
     * Configures the HTTP client before building Retrofit. It sets fixed read, write and connect
     * timeouts and adds the configured interceptors as network interceptors in list order. Only
     * the Staging environment gets the SSL factory set up by configureSSLFactoryForTesting.
     */
    internal val metrikaUploader: MetrikaUploader by lazy {
        val env = config.environment
        val builder = Retrofit.Builder().apply {
            baseUrl(backendUrlOr(env.endpoint))

            val clientBuilder = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
            config.interceptors.forEach { clientBuilder.addNetworkInterceptor(it) }
            if (env == MetrikaEnvironment.Staging) {
                clientBuilder.configureSSLFactoryForTesting()
            }
            val httpClient = clientBuilder.build()
            callFactory(httpClient)

            addConverterFactory(GsonConverterFactory.create(gson))
        }

        val metrikaServiceApi = builder.build().create(MetrikaServiceApi::class.java)
        MetrikaUploader(
            metrikaDatabase,
            metrikaServiceApi,
            MetrikaStoredEventMapper(appInfo, portalSession, techInfo),
            config
        )
    }

    /**
     * Registers an OffsetDateTime adapter. The event mapper and the Retrofit converter share this
     * one instance, so stored and sent timestamps use the same JSON format.
     */
    private val gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        }.create()
    }

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
     * version changes and no migration exists. Any stored, unsent events are lost in that case.
     */
    private val metrikaDatabase: MetrikaDatabase by lazy {
        Room.databaseBuilder(
            config.application,
            MetrikaDatabase::class.java,
            "ru_brirolor_kmetrika.db"
        ).fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Window metrics are read only when the window service is a WindowManager. Otherwise
     * DisplayMetrics keeps its zero defaults and the resolution becomes "0x0 px". A 1080 by 2340
     * screen gives "1080x2340 px". The map, including the install time as a Date, is serialized by
     * gson into jsonValue.
     */
    private val techInfo: TechInfo by lazy {
        val application = config.application

        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)

        val displayMetrics = DisplayMetrics()
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val deviceProps = mapOf(
            "manufacturer" to getValueOrEmpty(Build.MANUFACTURER),
            "model" to getValueOrEmpty(Build.MODEL),
            "package_name" to getValueOrEmpty(packageInfo.packageName),
            "app_install_time" to Date(packageInfo.firstInstallTime),
            "screen_resolution" to "${displayMetrics.widthPixels}x${displayMetrics.heightPixels} px"
        )

        TechInfo(
            deviceSystemVersion = getValueOrEmpty(Build.VERSION.RELEASE),
            appVersionName = getValueOrEmpty(packageInfo.versionName),
            jsonValue = gson.toJson(deviceProps)
        )
    }

    /**
     * The user agent takes the form package/version;android/release;manufacturer/model, for
     * example "com.example.app/1.2;android/11;Acme/X1". Reading techInfo here forces it to be
     * built.
     */
    private val appInfo: AppInfo by lazy {
        val application = config.application

        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        val userAgent = "${getValueOrEmpty(packageInfo.packageName)}/" +
                "${getValueOrEmpty(packageInfo.versionName)};"+
                "android/${getValueOrEmpty(Build.VERSION.RELEASE)};" +
                "${getValueOrEmpty(Build.MANUFACTURER)}/${getValueOrEmpty(Build.MODEL)}"

        AppInfo(
            os = OsInfo(techInfo.deviceSystemVersion.orEmpty()),
            browser = BrowserInfo(userAgent),
            appVersion = techInfo.appVersionName
        )
    }

    /**
     * Empty ids count as missing and give null. authSid is set only when both ids are present and
     * is the sha1 of userId followed by sessionId. sid hashes sessionId alone, while portalUserId
     * is sent unhashed.
     */
    private val portalSession: PortalSession by lazy {
        val contextProvider = config.contextProvider

        val sessionHashForUser = contextProvider.sessionId?.takeIf { it.isNotEmpty() }?.let { sessionId ->
            contextProvider.userId?.takeIf { it.isNotEmpty() }?.let { userId ->
                (userId + sessionId).sha1()
            }
        }

        PortalSession(
            authSid = sessionHashForUser,
            sid = contextProvider.sessionId?.takeIf { it.isNotEmpty() }?.let { it.sha1() },
            portalUserId = contextProvider.userId?.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * The companion extends MetrikaScopeHolder, passing the MetrikaScope constructor as its
     * factory.
     */
    companion object : MetrikaScopeHolder<MetrikaConfig, MetrikaScope>(::MetrikaScope)
}
