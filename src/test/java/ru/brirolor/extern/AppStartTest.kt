package ru.brirolor.extern

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.presentation.main.MainActivity
import ru.brirolor.extern.presentation.splash.SplashActivity
import ru.brirolor.testing.endProcess
import ru.brirolor.testing.enterPin
import ru.brirolor.testing.idle
import ru.brirolor.testing.startProcess
import ru.brirolor.testing.waitFor
import ru.brirolor.testing.waitUntil
import ru.brirolor.updater.worker.UpdateWorker
import toothpick.ktp.KTP

/**
 * The app as Android starts it (App, then the launcher SplashActivity) against the backend stand-in,
 * through sign-in and the PIN to the main screen and on by the app's own navigation. It is also the
 * README's start command: a screenshot of each screen it passes goes to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the walk first: it answers the stand-in's decrypted-contents offer
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start()
            System.setProperty("backend.url", backend.url)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
            System.clearProperty("backend.url")
        }
    }

    @Before
    fun startApp() = startProcess()

    @After
    fun stopApp() = endProcess()

    private val screenshots = File(System.getProperty("screenshots.dir", "target/screenshots"))
    private var shots = 0

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    private fun waitForText(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForTag(tag: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the app signs in, sets the PIN and shows the document flows, then a flow, the calendar, settings, the cabinet and the chat, then signs out`() {
        val main = signIn()
        // Opened again while signed in, the launcher hands on to the main screen and leaves the back stack.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        step(main, "sms-subscription", text(R.string.sms_subscription_notification_button_text)).performClick()
        step(main, "accounts", "ООО «Ромашка»").performClick()
        step(main, "calendar", text(R.string.calendar_onboarding_title))

        main.binding.bnvNavigation.selectedItemId = R.id.menuNavDocuments
        // The first visit offers to show decrypted contents: the user goes on.
        waitForTag("EnableDecryptContentProceedButton")
        compose.onNodeWithTag("EnableDecryptContentProceedButton").performClick()
        step(main, "document-flows", "НД по НДС").performClick()
        step(main, "document-flow", "Декларация по НДС.xml")

        main.binding.bnvNavigation.selectedItemId = R.id.menuNavSettings
        step(main, "settings", "Анна Смирнова")
        // The settings list scrolls on the small screen; the cabinet and the chat are view screens.
        compose.onNodeWithText(text(R.string.settings_security_cabinet)).performScrollTo().performClick()
        viewStep(main, "cabinet", "anna@example.org")
        main.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(text(R.string.settings_chat)).performScrollTo().performClick()
        viewStep(main, "chat", "Код отправлен повторно")

        // Feedback written from settings reaches the server and is thanked for.
        main.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(text(R.string.settings_write_us)).performScrollTo().performClick()
        waitForTag("FeedbackScreenMessageField")
        compose.onNodeWithTag("FeedbackScreenMessageField").performTextInput("Не приходит СМС")
        compose.onNode(hasTestTag("FeedbackScreenSendButtonText"), useUnmergedTree = true).performClick()
        // The messenger shows it on the main looper's clock.
        waitUntil("the thank-you", frameTime = Duration.ofMillis(20)) {
            compose.onAllNodesWithText(text(R.string.feedback_thanks_for_rate), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        shot(main, "feedback-thanks")
        assertEquals("Не приходит СМС", backend.service.feedback.single().message)

        // Sign-out, once confirmed, ends the session and opens sign-in again.
        compose.onNode(hasTestTag("SettingsLogoutButton") and hasClickAction()).performScrollTo().performClick()
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shot(next(main), "signed-out")
        assertFalse(KTP.openRootScope().getInstance(AuthManager::class.java).isAuthorized)

        // In the foreground the app uploads what it tracked and checks for updates: Firebase's server can't be had
        // here, so the check fails and offers nothing.
        waitUntil("a metrics upload", seconds = 45) { backend.metrika.events.isNotEmpty() }
        val check = WorkManager.getInstance(main).getWorkInfosForUniqueWork(UpdateWorker.NAME).get().single()
        assertEquals(WorkInfo.State.FAILED, check.state)
        assertNull(shadowOf(main).peekNextStartedActivity())
        println("screenshots: ${screenshots.absolutePath}")
    }

    @Test
    fun `the calendar shows the New-Year onboarding once, and its button opens the document flows`() {
        // The remote flag is on: Firebase's server can't be had here, so its default stands in for the server's answer.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf("staging_feature_flag_show_new_year_banner_2024" to true)).let { waitUntil("the default") { it.isComplete } }
        try {
            val main = signIn()
            step(main, "sms-subscription", text(R.string.sms_subscription_notification_button_text)).performClick()
            step(main, "accounts", "ООО «Ромашка»").performClick()
            step(main, "new-year", text(R.string.new_year_onboarding_title))
            compose.onNodeWithText(text(R.string.new_year_onboarding_positive_button)).performClick()

            waitUntil("the document flows", frameTime = Duration.ofMillis(20)) { main.binding.bnvNavigation.selectedItemId == R.id.menuNavDocuments }
            assertFalse(KTP.openRootScope().getInstance(OptionInteractor::class.java).getNewYear2024OnboardingIsVisible())
        } finally {
            remoteConfig.setDefaultsAsync(emptyMap<String, Any>()).let { waitUntil("the defaults") { it.isComplete } }
        }
    }

    /** Sign-in with the password and a new PIN, as a new user does: the main screen behind them. */
    private fun signIn(): MainActivity {
        // The user allows notifications when Android asks.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val signIn = next(splash)
        assertTrue(splash.isFinishing)
        click(signIn, R.id.ru_brirolor_auth_btnPassword)
        type(signIn, R.id.ru_brirolor_auth_etEmail, "anna@example.org")
        type(signIn, R.id.ru_brirolor_auth_etPassword, "anna-pass-1")
        shot(signIn, "sign-in")
        click(signIn, R.id.ru_brirolor_auth_btnAuthorise)
        val main = next(signIn) as MainActivity
        val pin = next(main) as FragmentActivity
        enterPin(pin, "2580")
        shot(pin, "pin-setup")
        enterPin(pin, "2580")
        idle()
        pin.supportFragmentManager.findFragmentByTag("BiometricDialogFragment")!!
            .requireView().findViewById<View>(R.id.ru_brirolor_pinlock_tvUsePinCode)!!.performClick()
        compose.waitForIdle()
        assertTrue(pin.isFinishing)
        return main
    }

    /** Waits until the main screen shows the text, takes its screenshot and hands the text's node on. */
    private fun step(main: Activity, name: String, text: String): SemanticsNodeInteraction {
        waitForText(text)
        shot(main, name)
        return compose.onAllNodesWithText(text)[0]
    }

    /** Waits until a view of the main screen shows the text, then takes its screenshot. */
    private fun viewStep(main: Activity, name: String, text: String) {
        waitFor("$name to show $text") { findText(main.window.decorView, text) }
        shot(main, name)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && text in view.text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The activity the given one started, created as Android would. */
    private fun next(activity: Activity): Activity {
        val intent = waitFor("${activity.javaClass.name} to start a screen") { shadowOf(activity).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id)!!.text = text
        idle()
    }

    /** Draws the activity's window into a PNG under target/screenshots. */
    private fun shot(activity: Activity, name: String) {
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        screenshots.mkdirs()
        val file = File(screenshots, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
