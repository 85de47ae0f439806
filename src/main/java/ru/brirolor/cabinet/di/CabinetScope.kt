/*
 * Holds the cabinet module's shared dependencies, built from a CabinetConfig. Every member except
 * coreConfig is created lazily on first read. The companion holder keeps one scope instance. Two
 * single-observer channels carry confirmation and close-flow events.
 */
package ru.brirolor.cabinet.di

import android.view.View
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit
import ru.brirolor.auth.CabinetSessionRefreshHandler
import ru.brirolor.cabinet.CabinetConfig
import ru.brirolor.cabinet.CabinetLogger
import ru.brirolor.cabinet.OnUnauthorizedListener
import ru.brirolor.cabinet.SingleObservable
import ru.brirolor.cabinet.presentation.OnInfoChangeCallbackComposite
import ru.brirolor.cabinetcore.CabinetCoreEnvironment
import ru.brirolor.cabinetcore.CabinetSDK
import ru.brirolor.cabinetcore.entity.ConfirmationState
import ru.brirolor.network.extensions.configureSSLFactoryForTesting

class CabinetScope(config: CabinetConfig) {
    private val coreConfig = config.cabinetCoreConfig

    val newCredentialsHandler: CabinetSessionRefreshHandler by lazy {
        CabinetSessionRefreshHandler()
    }

    /**
     * The engine uses a 30 s read timeout and 20 s write and connect timeouts. It appends the
     * host's interceptors, and installs the testing SSL factory only for the Staging and Debug
     * environments.
     */
    val sdk: CabinetSDK by lazy {
        CabinetSDK(
            config = coreConfig,
            httpClientEngine = OkHttp.create {
                config {
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(20, TimeUnit.SECONDS)
                    connectTimeout(20, TimeUnit.SECONDS)
                    interceptors().addAll(config.networkInterceptors)

                    val env = coreConfig.environment
                    if (env == CabinetCoreEnvironment.Staging ||
                        env == CabinetCoreEnvironment.Debug
                    ) {
                        configureSSLFactoryForTesting()
                    }
                }
            }
        )
    }

    val onUnauthorizedListener: OnUnauthorizedListener  by lazy {
        config.onUnauthorizedListener
    }

    val onBackClickListener: View.OnClickListener  by lazy {
        config.onSupportClickListener
    }

    val cabinetLogger: CabinetLogger  by lazy {
        config.cabinetLogger
    }

    val mayChangeLoginAndUserData: Boolean  by lazy {
        config.mayChangeLoginAndUserData
    }

    /**
     * The host's callback is the first entry in the composite's mutable list, so more listeners
     * can be added alongside it.
     */
    val onInfoChangeCallbackObserver: OnInfoChangeCallbackComposite  by lazy {
        OnInfoChangeCallbackComposite().apply {
            list.add(config.onInfoChangeCallback)
        }
    }

    /**
     * A SingleObservable stores one observer, so assigning a new one replaces the previous one.
     */
    val confirmationResultObservable: SingleObservable<ConfirmationState.Confirmed> by lazy {
        SingleObservable()
    }

    val closeChangeFlowObservable: SingleObservable<Unit> by lazy {
        SingleObservable()
    }

    /**
     * CabinetScope.getInstance(config) builds the scope on the first call and returns that same
     * instance on later calls.
     */
    companion object : CabinetScopeHolder<CabinetConfig, CabinetScope>(::CabinetScope)
}
