package ru.brirolor.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthEnvironment
import ru.brirolor.auth.config.AuthType
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsContext
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent
import ru.brirolor.extern.di.provider.AuthManagerProvider
import ru.brirolor.extern.presentation.main.MainActivity
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.secure.UnsafeSecureManager

/**
 * Test helper: the backend stand-in on a local port, the app's AuthManager set up as the app does
 * (AuthConfig, init), network on the calling thread, timers on a test clock, and the sign-in
 * screen started the way AuthManager.authorize starts it.
 */
class AuthTestHost : ExternalResource() {

    lateinit var backend: BackendServer
    lateinit var authManager: DefaultAuthManager
    val clock = TestScheduler()
    /** The sign-in activity once it has opened the app's main screen (AuthManagerProvider.Callback). */
    val signedIn: List<Activity>
        get() = listOf(activity).filter { shadowOf(it).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

    /** The sign-in activity while it shows the app's help sheet (AuthManagerProvider.HelpCallback). */
    val helpShown: List<FragmentActivity?>
        get() = listOf(activity).filter { it.supportFragmentManager.findFragmentByTag("HelpDialogFragment") != null }
    val tracked = mutableListOf<String>()
    lateinit var activity: FragmentActivity

    override fun before() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
        // The scope is process-wide: each test builds its own against its own server.
        AuthScope.instance = null
        AuthScope.creator = ::AuthScope
        UnsafeSecureManager.instance = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The app's own analytics adapter, with analytics that write down what is sent.
        val analytics = object : Analytics, AnalyticsContext {
            override fun sendAnalyticEvent(event: AnalyticsEvent) {
                when (event) {
                    is DefaultAnalyticsEvent.TrackUserAuthLogin -> tracked += "login:${event.userId}"
                    is DefaultAnalyticsEvent.TrackUserAuthPhone -> tracked += "phone:${event.userId}"
                    else -> Unit
                }
            }

            override fun trackEventInternal(event: ru.brirolor.extern.analytics.AnalyticsEvent, parameters: Map<String, Any?>) = Unit

            override fun setUserContext(id: String, email: String) = Unit
        }
        authManager = DefaultAuthManager(
            AuthConfig(
                application = app,
                type = AuthType.Default("test-api-key"),
                environment = AuthEnvironment.Staging,
                preferences = ProtectedPreferences(app.getSharedPreferences("auth_test", Context.MODE_PRIVATE)),
                analytics = AuthManagerProvider.Metrics({ analytics }, { analytics }),
                autofillEnabled = false,
            )
        )
        authManager.init()
    }

    override fun after() {
        backend.shutdown()
        System.clearProperty("backend.url")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Starts the sign-in screen from a host activity, as AuthManager.authorize does. */
    fun startSignIn(): FragmentActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        authManager.authorize(host)
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val signInClass = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        activity = Robolectric.buildActivity(signInClass, intent).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the test clock run, then the main thread. */
    fun advance(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        idle()
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Message of the last dialog shown. */
    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
}
