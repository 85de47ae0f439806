/*
 * Builds the DefaultAuthManager from the application, protected preferences, an API key and an
 * environment chosen by build flags, plus a Metrics analytics adapter. The key and the environment
 * both depend on Environment.isRelease. A release build pairs the production key with
 * AuthEnvironment.Production, and every other build pairs the staging key with Staging. Nested
 * objects define what happens after sign-in, how errors are logged and how the help sheet is
 * shown.
 */
package ru.brirolor.extern.di.provider

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.brirolor.auth.DefaultAuthManager
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthEnvironment
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthLogger
import ru.brirolor.auth.config.AuthType
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsContext
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.presentation.common.AuthHelpBottomSheetDialogFragment
import ru.brirolor.extern.presentation.main.MainActivity
import ru.brirolor.preferences.ProtectedPreferences
import timber.log.Timber

class AuthManagerProvider @Inject constructor(
        private val analytics: toothpick.Lazy<Analytics>,
        private val analyticsContext: toothpick.Lazy<AnalyticsContext>,
        private val application: Application,
        private val preferences: ProtectedPreferences,
        private val serviceApiKeyProvider: ServiceApiKeyProvider
) : javax.inject.Provider<DefaultAuthManager> {
    /**
     * Each call builds a new manager and config; the trailing positional argument passes
     * Environment.isDebug.
     */
    override fun get() = DefaultAuthManager(
            AuthConfig(
                    application = application,
                    type = getAuthType(),
                    environment = getEnvironment(),
                    preferences = preferences,
                    analytics = Metrics(analytics, analyticsContext),
                    Environment.isDebug
            )
    )

    /**
     * Keep this on the same flag as getEnvironment, or a staging key could be paired with the
     * production environment.
     */
    private fun getAuthType(): AuthType.Default {
        val xApiKey = with(serviceApiKeyProvider) {
            if (Environment.isRelease) X_API_KEY_PROD else X_API_KEY_STAG
        }
        return AuthType.Default(xApiKey)
    }

    private fun getEnvironment(): AuthEnvironment = if (Environment.isRelease) AuthEnvironment.Production else AuthEnvironment.Staging

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity,
     * so Back from MainActivity cannot return to the auth screens.
     */
    object Callback : AuthCallback {
        override fun onAuthorizationSucceed(context: Activity) {
            context.finishAffinity()
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Every reported exception is logged through Timber at error level under one fixed message.
     */
    object Logger : AuthLogger {
        override fun error(e: Exception) {
            Timber.e(e, "Parse json error")
        }
    }

    /**
     * A null activity makes the click do nothing; the tag lookup stops repeated clicks from
     * stacking a second help sheet.
     */
    object HelpCallback : AuthHelpCallback {
        override fun onHelpClicked(activity: FragmentActivity?) {
            activity?.supportFragmentManager?.let {
                if (it.findFragmentByTag("HelpDialogFragment") == null) {
                    val dialog = AuthHelpBottomSheetDialogFragment().apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.Widget_BottomSheetDialog_FullscreenEditText)
                    }
                    dialog.show(it, "HelpDialogFragment")
                }
            }
        }
    }

    /**
     * Analytics and its context are Toothpick Lazy handles, resolved on the first tracking call
     * rather than when the auth manager is built.
     */
    class Metrics(
            private val analytics: toothpick.Lazy<Analytics>,
            private val analyticsContext: toothpick.Lazy<AnalyticsContext>
    ) : AuthAnalytics {
        override fun trackAuthorizationWithLogin(userId: String, login: String?) {
            // The user context is set before the event is sent; a null login is stored as an empty
            // string.
            analyticsContext.get().setUserContext(userId, login.orEmpty())
            analytics.get().sendAnalyticEvent(DefaultAnalyticsEvent.TrackUserAuthLogin(userId))
        }

        override fun trackAuthorizationWithPhone(userId: String, phone: String) {
            // For phone sign-in, the phone number takes the login's place in the user context.
            analyticsContext.get().setUserContext(userId, phone)
            analytics.get().sendAnalyticEvent(DefaultAnalyticsEvent.TrackUserAuthPhone(userId))
        }
    }
}
