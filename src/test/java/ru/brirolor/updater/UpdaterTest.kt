/*
 * Robolectric tests of the updater against a local BackendServer that serves remote configuration.
 * startApp starts a fresh process and initialises a DefaultUpdateManager with the environment
 * below and a Varioqub source, then puts an AppCompatActivity in front. Each test waits for the
 * result: an UpdateRecommendedDialog fragment, a started UpdateRequiredActivity or a finished
 * UpdateWorker. The app's versionCode 1 is compared with the versions read under the recommended
 * and supported keys. setUp clears UpdateScope.instance and tearDown ends the process, so every
 * test starts with a new updater.
 */
package ru.brirolor.updater

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.brirolor.extern.R
import ru.brirolor.preferences.Preferences
import ru.brirolor.testing.endProcess
import ru.brirolor.testing.startProcess
import ru.brirolor.testing.waitFor
import ru.brirolor.updater.di.UpdateScope
import ru.brirolor.updater.presentation.UpdateRecommendedDialog
import ru.brirolor.updater.presentation.UpdateRequiredActivity
import ru.brirolor.updater.worker.UpdateWorker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdaterTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private val environment = object : UpdateEnvironment {
        override val fetchInterval = UpdateInterval(3, TimeUnit.MINUTES)
        // Names of remote configuration values; the supported-version test adds a value under
        // supportedUpdateKey.
        override val forceUpdateUrl = "droid_play_market_force_update_url"
        override val recommendedUpdateKey = "droid_version_recommended"
        override val supportedUpdateKey = "droid_version_supported"
    }

    private val appVersion = 1L // versionCode in the manifest; the stand-in's configuration recommends 2

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
        // Without this the scope from the previous test in the sandbox would be reused.
        UpdateScope.instance = null
    }

    @After
    fun tearDown() {
        endProcess()
        System.clearProperty("backend.url")
        backend.shutdown()
    }

    @Test
    fun `a newer recommended version shows the update sheet when the app comes to the foreground`() {
        val screen = startApp()

        // waitFor keeps polling while the fragment is null. A recommended update shows only the
        // sheet and starts no screen.
        waitFor("the updater's answer") { screen.supportFragmentManager.findFragmentByTag(UpdateRecommendedDialog::class.java.simpleName) }
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    @Test
    fun `dismissing the update sheet postpones the offer for a day`() {
        val screen = startApp()
        // The cast fails the test if the fragment under that tag is of another type.
        val sheet = waitFor("the updater's answer") {
            screen.supportFragmentManager.findFragmentByTag(UpdateRecommendedDialog::class.java.simpleName)
        } as UpdateRecommendedDialog
        val interactor = UpdateScope.instance!!.updateInteractor

        sheet.dismiss()
        // The looper is run so the dismissal is handled before the interactor is asked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(interactor.shouldShowRecommendedUpdateDialog())

        // The postpone time is stored per version, here under a key ending in "_1".
        val key = "ru_brirolor_updater_version_postpone_time_$appVersion"
        // Moving the stored time back by one day and one millisecond (86400001 ms) puts it just
        // past the day the offer is postponed for, so the sheet is due again.
        interactor.storage.putLong(interactor.storage.getLong(key) - TimeUnit.DAYS.toMillis(1) - 1, key)
        assertTrue(interactor.shouldShowRecommendedUpdateDialog())
    }

    @Test
    fun `a newer supported version requires the update, whose button opens the store address`() {
        // Supported version 2 is newer than the app's 1, which requires the update.
        backend.remoteConfig.config.addProperty(environment.supportedUpdateKey, appVersion + 1)
        val screen = startApp()

        val required = waitFor("the updater's answer") { shadowOf(screen).nextStartedActivity }
        assertEquals(UpdateRequiredActivity::class.java.name, required.component?.className)
        // The mask isolates FLAG_ACTIVITY_CLEAR_TASK, so other flags on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, required.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val requiredScreen = Robolectric.buildActivity(UpdateRequiredActivity::class.java, required).setup().get()
        requiredScreen.findViewById<Button>(R.id.ru_brirolor_updater_update_button)!!.performClick()
        val opened = shadowOf(requiredScreen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The button opens the store's details page for the app's package.
        assertEquals(Uri.parse("market://details?id=ru.brirolor.extern"), opened.data)
    }

    @Test
    fun `a failed fetch ends the check without offering an update`() {
        // The remote configuration request fails while "varioqub/" is listed.
        backend.down += "varioqub/"
        val screen = startApp()

        val check = waitFor("the updater's answer") {
            // The check runs as unique work under UpdateWorker.NAME. The future's get() blocks
            // until WorkManager answers, and polling goes on until the first entry has finished.
            WorkManager.getInstance(application).getWorkInfosForUniqueWork(UpdateWorker.NAME).get()
                .firstOrNull()?.takeIf { it.state.isFinished }
        }
        // The looper is run so anything posted once the work finished has shown before nothing is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        // The work still ends as SUCCEEDED after the request was made and failed.
        assertEquals(WorkInfo.State.SUCCEEDED, check.state)
        assertTrue("/varioqub/v1/config" in backend.servedPaths())
        assertNull(screen.supportFragmentManager.findFragmentByTag(UpdateRecommendedDialog::class.java.simpleName))
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    /** The app's process as Android starts it, the updater as App.onCreate starts it, then a screen in front. */
    private fun startApp(): AppCompatActivity {
        // The process must be started first, since its content providers set up WorkManager for
        // the updater's work.
        startProcess()
        val config = UpdateConfig(
            application, Preferences(application, "update"), environment, UpdateSource.Varioqub("app")
        ) { }
        DefaultUpdateManager(config).init()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

}
