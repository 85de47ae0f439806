package ru.brirolor.cabinet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.brirolor.auth.AuthTestHost
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.di.VerifiedScope
import ru.brirolor.cabinet.presentation.CabinetFragment
import ru.brirolor.cabinetcore.CabinetAnalytics
import ru.brirolor.cabinetcore.CabinetAnalyticsChangeAction
import ru.brirolor.cabinetcore.CabinetCoreConfig
import ru.brirolor.cabinetcore.CabinetCoreCredentials
import ru.brirolor.cabinetcore.CabinetCoreEnvironment
import ru.brirolor.cabinetcore.CabinetCoreUserAgentProvider
import ru.brirolor.cabinetcore.entity.CabinetCoreAppIdentifier
import ru.brirolor.cabinetcore.entity.CabinetCoreSessionDetails
import ru.brirolor.extern.R

/**
 * Test helper: a user signed in through the auth package (AuthTestHost's stand-in), the
 * CabinetManager built as the app's CabinetManagerProvider builds it (session from the auth
 * package, the app's callbacks), and CabinetFragment opened in an activity as the app's navigation
 * opens it. The SDK's requests go to the stand-in on their own threads, so waits let the main
 * looper run until the screen shows the expected state.
 */
class CabinetTestHost(private val auth: AuthTestHost) : ExternalResource() {

    lateinit var manager: CabinetManager
    lateinit var activity: AppCompatActivity
    val events = mutableListOf<String>()

    override fun before() {
        CabinetScope.instance = null
        VerifiedScope.instance = null
        AuthScope.instance!!.authInteractor.authorizeWithPass("anna@example.org", "anna-pass-1").blockingGet()
        manager = CabinetManager(
            CabinetConfig(
                networkInterceptors = listOf(),
                cabinetCoreConfig = CabinetCoreConfig(
                    credentials = object : CabinetCoreCredentials {
                        override fun getAppIdentifier() = CabinetCoreAppIdentifier.XKonturApiKey(xApiKey = "test-api-key")
                        override fun getSessionDetails() =
                            CabinetCoreSessionDetails.Default(sessionToken = auth.authManager.authToken.orEmpty())
                    },
                    environment = CabinetCoreEnvironment.Staging,
                    userAgentProvider = object : CabinetCoreUserAgentProvider {
                        override fun getUserAgent() = "cabinet-test"
                    },
                    cabinetAnalytics = object : CabinetAnalytics {
                        override fun trackChangeError(action: CabinetAnalyticsChangeAction, errorMessage: String?) {
                            events += "error:$action:$errorMessage"
                        }

                        override fun trackChangeUnknownError(action: CabinetAnalyticsChangeAction, throwable: Throwable?) {
                            events += "unknown:$action:$throwable"
                        }

                        override fun trackSuccessChange(action: CabinetAnalyticsChangeAction) {
                            events += "success:$action"
                        }
                    },
                ),
                onUnauthorizedListener = { events += "unauthorized" },
                onSupportClickListener = { events += "back" },
                cabinetLogger = object : CabinetLogger {
                    override fun error(e: Throwable) {
                        events += "logged:$e"
                    }
                },
                onInfoChangeCallback = object : OnInfoChangeCallback {
                    override fun onPhoneChange() { events += "phone changed" }
                    override fun onEmailChange() { events += "email changed" }
                    override fun onPasswordChange() { events += "password changed" }
                    override fun onUserInfoChange() { events += "user info changed" }
                },
            )
        )
    }

    /** Opens the cabinet as the settings screen does (a CabinetFragment in the app's container). */
    fun open() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, CabinetFragment()).commitNow()
        waitFor {
            text(R.id.ru_brirolor_cabinet_tvEmailPlaceholder).isNotEmpty() ||
                view<View>(R.id.ru_brirolor_cabinet_loadingError).isShown
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < until) { "timed out; events: $events" }
            Thread.sleep(20)
        }
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun text(id: Int): String = view<TextView>(id).text.toString()

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    /** Clicks the view once it is on screen. */
    fun click(id: Int) {
        waitFor { activity.findViewById<View>(id)?.isShown == true }
        view<View>(id).performClick()
        idle()
    }

    /** Proves ownership by the account's password, through the chooser the cabinet opens. */
    fun confirmByPassword(password: String = "anna-pass-1") {
        click(R.id.ru_brirolor_cabinet_btnConfirmByPassword)
        waitFor { activity.findViewById<View>(R.id.ru_brirolor_cabinet_etSecretConfirmation)?.isShown == true }
        type(R.id.ru_brirolor_cabinet_etSecretConfirmation, password)
        click(R.id.ru_brirolor_cabinet_ivConfirmConfirmation)
    }
}
