/*
 * Builds the CabinetManager from a CabinetConfig that links the cabinet library to app services.
 * These services are auth credentials, the user agent, navigation, analytics dispatch and the
 * logout flow. Build flags pick the backend and decide whether network traffic is intercepted. The
 * nested classes are adapters: each turns one library callback into a call on an app store, a
 * listener or a provider. Analytics results and user-info changes become SettingsAction values
 * sent through ExternalActionListener. An unauthorized error becomes ApplicationAction.Logout on
 * the ApplicationStore.
 */
package ru.brirolor.extern.di.provider

import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.auth.AuthManager
import ru.brirolor.cabinet.CabinetConfig
import ru.brirolor.cabinet.CabinetLogger
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.cabinet.OnInfoChangeCallback
import ru.brirolor.cabinet.OnUnauthorizedListener
import ru.brirolor.cabinetcore.CabinetAnalytics
import ru.brirolor.cabinetcore.CabinetAnalyticsChangeAction
import ru.brirolor.cabinetcore.CabinetCoreConfig
import ru.brirolor.cabinetcore.CabinetCoreCredentials
import ru.brirolor.cabinetcore.CabinetCoreEnvironment
import ru.brirolor.cabinetcore.CabinetCoreUserAgentProvider
import ru.brirolor.cabinetcore.entity.CabinetCoreAppIdentifier
import ru.brirolor.cabinetcore.entity.CabinetCoreSessionDetails
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.analytics.IntrospectionClient
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.navigation.domain.store.back
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.store.settings.SettingsAction
import ru.brirolor.network.UserAgentProvider
import timber.log.Timber

class CabinetManagerProvider @Inject constructor(
        private val authManager: AuthManager,
        private val userAgentProvider: UserAgentProvider,
        private val serviceApiKeyProvider: ServiceApiKeyProvider,
        private val navigationStore: NavigationStore,
        private val externalActionListener: ExternalActionListener,
        private val applicationStore: ApplicationStore
) : Provider<CabinetManager> {
    /**
     * The introspection network interceptor is added only when the build is neither release nor
     * staging. In release and staging builds the interceptor list is empty.
     */
    override fun get(): CabinetManager =
            CabinetManager(
                    CabinetConfig(
                            networkInterceptors = if (Environment.isRelease || Environment.isStaging) listOf() else listOf(IntrospectionClient.networkInterceptor),
                            cabinetCoreConfig = CabinetCoreConfig(
                                    credentials = Credentials(authManager, serviceApiKeyProvider),
                                    environment = when {
                                        // Debug is checked before release, so a build with both
                                        // flags set gets Staging. A build with none of the three
                                        // flags makes error() throw IllegalStateException, and no
                                        // manager is created.
                                        Environment.isDebug || Environment.isStaging -> CabinetCoreEnvironment.Staging
                                        Environment.isRelease -> CabinetCoreEnvironment.Production
                                        else -> error("Unexpected build type")
                                    },
                                    userAgentProvider = DefaultCabinetCoreUserAgentProvider(userAgentProvider),
                                    cabinetAnalytics = DefaultCabinetAnalytics(externalActionListener)
                            ),
                            onUnauthorizedListener = DefaultOnUnauthorizedListener(applicationStore),
                            onSupportClickListener = { navigationStore.back() },
                            cabinetLogger = DefaultCabinetLogger(),
                            onInfoChangeCallback = OnUserInfoChangeCallback(externalActionListener)
                    )
            )

    /**
     * The library calls these methods to fetch the values on demand, so a token change in
     * authManager shows up without rebuilding the manager.
     */
    class Credentials(
            private val authManager: AuthManager,
            private val serviceApiKeyProvider: ServiceApiKeyProvider
    ) : CabinetCoreCredentials {
        // Uses the same release-only rule as the auth provider: the production key in release
        // builds, the staging key otherwise.
        override fun getAppIdentifier(): CabinetCoreAppIdentifier.XKonturApiKey =
                with(serviceApiKeyProvider) {
                    CabinetCoreAppIdentifier.XKonturApiKey(
                            xApiKey = if (Environment.isRelease) X_API_KEY_PROD else X_API_KEY_STAG
                    )
                }

        // When the user is not signed in, authToken is null and an empty session token is passed
        // on.
        override fun getSessionDetails(): CabinetCoreSessionDetails.Default {
            return CabinetCoreSessionDetails.Default(
                    sessionToken = authManager.authToken.orEmpty()
            )
        }
    }

    /**
     * Logs every cabinet error through Timber at error level under one fixed message.
     */
    class DefaultCabinetLogger : CabinetLogger {
        override fun error(e: Throwable) {
            Timber.e(e, "Kontur Cabinet unknown error")
        }
    }

    /**
     * Each change action is matched to its own DefaultAnalyticsEvent, wrapped in
     * SettingsAction.TrackAnalyticsEvent and passed to ExternalActionListener.
     */
    class DefaultCabinetAnalytics(private val externalActionListener: ExternalActionListener) : CabinetAnalytics {

        /**
         * The when is exhaustive over the enum, so a new action value will not compile until it
         * gets a branch. A null message is sent as an empty string, so for example PASSWORD with a
         * null message becomes TrackCabinetChangePasswordError with an empty message.
         */
        override fun trackChangeError(action: CabinetAnalyticsChangeAction, message: String?) {
            return when (action) {
                CabinetAnalyticsChangeAction.USER_INFO -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangeNameError(message.orEmpty()))
                )

                CabinetAnalyticsChangeAction.PASSWORD -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangePasswordError(message.orEmpty()))
                )

                CabinetAnalyticsChangeAction.EMAIL_INIT -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetInitChangeLoginError(message.orEmpty()))
                )

                CabinetAnalyticsChangeAction.EMAIL_COMMIT -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetContinueChangeLoginError(message.orEmpty()))
                )

                CabinetAnalyticsChangeAction.PHONE_INIT -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetInitChangePhoneError(message.orEmpty()))
                )

                CabinetAnalyticsChangeAction.PHONE_COMMIT -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetContinueChangePhoneError(message.orEmpty()))
                )

                CabinetAnalyticsChangeAction.TWO_FACTOR_AUTH -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangeSecondFactorError(message.orEmpty()))
                )
            }
        }

        override fun trackChangeUnknownError(action: CabinetAnalyticsChangeAction, throwable: Throwable?) {
        }


        /**
         * Success events carry no message. For the email and phone flows, only the commit step
         * reports success.
         */
        override fun trackSuccessChange(action: CabinetAnalyticsChangeAction) {
            return when (action) {
                CabinetAnalyticsChangeAction.USER_INFO -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangeUserInfoSuccess)
                )

                CabinetAnalyticsChangeAction.PASSWORD -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangePasswordSuccess)
                )

                // Starting an email change sends no event; only EMAIL_COMMIT reports success.
                CabinetAnalyticsChangeAction.EMAIL_INIT -> {
                }
                CabinetAnalyticsChangeAction.EMAIL_COMMIT -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangeLoginSuccess)
                )
                // Starting a phone change also sends no event; only PHONE_COMMIT reports success.
                CabinetAnalyticsChangeAction.PHONE_INIT -> {
                }
                CabinetAnalyticsChangeAction.PHONE_COMMIT -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangePhoneSuccess)
                )

                CabinetAnalyticsChangeAction.TWO_FACTOR_AUTH -> externalActionListener.proceed(
                        SettingsAction.TrackAnalyticsEvent(DefaultAnalyticsEvent.TrackCabinetChangeSecondFactorSuccess)
                )
            }
        }
    }

    /**
     * Reads userAgent from the shared provider on every call instead of storing a copy.
     */
    class DefaultCabinetCoreUserAgentProvider(
            private val userAgentProvider: UserAgentProvider
    ) : CabinetCoreUserAgentProvider {
        override fun getUserAgent(): String = userAgentProvider.userAgent
    }

    /**
     * Any unauthorized response from the cabinet is turned into ApplicationAction.Logout on the
     * application store.
     */
    class DefaultOnUnauthorizedListener(private val applicationStore: ApplicationStore) : OnUnauthorizedListener {
        override fun onUnauthorizedError() {
            applicationStore.proceed(ApplicationAction.Logout)
        }
    }

    /**
     * Of the four change callbacks, only a user-info change triggers a reload of user data,
     * through SettingsAction.GetUserData.
     */
    class OnUserInfoChangeCallback(private val externalActionListener: ExternalActionListener) : OnInfoChangeCallback {

        override fun onUserInfoChange() {
            externalActionListener.proceed(SettingsAction.GetUserData)
        }

        /**
         * Password, email and phone changes are ignored here.
         */
        override fun onPasswordChange() = Unit
        override fun onEmailChange() = Unit
        override fun onPhoneChange() = Unit
    }
}
