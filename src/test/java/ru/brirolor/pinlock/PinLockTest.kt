/*
 * Robolectric tests of the PIN lock, driven through PinActivity's keypad and dialogs. setUp drops
 * the module's process-wide PinScope and UnsafeSecureManager, then builds a DefaultPinManager. Its
 * config guards GuardedActivity, counts expiry in minutes and reports to RecordingCallback. Each
 * test first sets a PIN with setUpPin, which enters it twice and declines the biometric offer. It
 * then opens PIN screens from getPinIntent and checks their titles, the callback's records and the
 * repository's state. Time away is faked by moving pinLastOnline back with awayFor.
 */
package ru.brirolor.pinlock

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.di.PinScopeHolder
import ru.brirolor.pinlock.presentation.pin.PinActivity
import ru.brirolor.pinlock.presentation.pin.alert.AlertDialogFragment
import ru.brirolor.pinlock.presentation.pin.biometric.BiometricDialogFragment
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.secure.UnsafeSecureManager
import ru.brirolor.testing.enterPin

/** An application screen the PIN lock guards, as the app's main screen is. */
class GuardedActivity : Activity()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinLockTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One recorder for the whole test: the config and every PIN screen report to it, so its flags
     * keep what earlier steps set.
     */
    private val callback = RecordingCallback()
    private lateinit var manager: PinManager

    @Before
    fun setUp() {
        // The module keeps its scope and secure manager for the process; each test starts anew.
        UnsafeSecureManager.instance = null
        // The holder's scope field is private, so it is cleared by reflection, the same way
        // endProcess does.
        PinScopeHolder::class.java.getDeclaredField("scope").apply { isAccessible = true }.set(PinScope, null)
        val preferences = ProtectedPreferences(application.getSharedPreferences("pin", Context.MODE_PRIVATE))
        // PinFlow.Auto with GuardedActivity is what the first test relies on to have a PIN check
        // start when that screen comes back. NoLifecycle leaves the screens' lifecycle callbacks
        // empty.
        val config = PinConfig(
            application, preferences, callback, PinFlow.Auto(GuardedActivity::class),
            PinExpiration(TimeUnit.MINUTES), NoLifecycle
        )
        // The manager is initialised before any screen is built.
        manager = DefaultPinManager(config).apply { init() }
    }

    @Test
    fun `a PIN is set, then asked for when the guarded screen comes back after the timeout`() {
        setUpPin("1234")
        assertTrue(callback.setupCompleted)
        assertTrue(manager.isPinConfigured())

        val guarded = Robolectric.buildActivity(GuardedActivity::class.java).setup()
        // Right after the PIN is set, showing the guarded screen starts nothing.
        assertNull(shadowOf(guarded.get()).nextStartedActivity)
        guarded.pause().stop()
        awayFor(Duration.ofMinutes(2))
        guarded.restart()
        assertNull("asked again before the timeout", shadowOf(guarded.get()).nextStartedActivity)
        guarded.pause().stop()
        awayFor(Duration.ofMinutes(4))
        guarded.restart()

        val check = shadowOf(guarded.get()).nextStartedActivity
        assertEquals(PinActivity::class.java.name, check.component?.className)
        // The mode travels as the "pin_mode" string extra, holding the enum's name.
        assertEquals(PinMode.Check.name, check.getStringExtra("pin_mode"))
        // The captured intent is handed to a real PinActivity, so the check screen is built as the
        // app would build it.
        val pinScreen = Robolectric.buildActivity(PinActivity::class.java, check).setup().get()
        assertEquals(application.getString(R.string.ru_brirolor_pinlock_pin_title_check), title(pinScreen))
        enterPin(pinScreen, "1234")

        assertTrue(callback.checkCompleted)
        // A right PIN reports onPinCheckComplete and finishes the screen.
        assertTrue(pinScreen.isFinishing)
    }

    @Test
    fun `a wrong PIN is refused and counted`() {
        setUpPin("1234")
        val pinScreen = openCheck()

        enterPin(pinScreen, "4321")

        assertFalse(callback.checkCompleted)
        assertFalse(pinScreen.isFinishing)
        assertEquals(application.getString(R.string.ru_brirolor_pinlock_pin_title_wrong), title(pinScreen))
        // The wrong entry is counted once in the repository, and the screen stays open with the
        // "wrong" title.
        assertEquals(1, PinScope.instance.pinInteractor.pinRepository.wrongPinAttemptCount)
    }

    @Test
    fun `the last allowed wrong entry clears the app data and offers to sign in again`() {
        setUpPin("1234")
        val pinScreen = openCheck()

        // Nine wrong entries leave the data alone; the tenth clears it once and shows the alert.
        repeat(9) { enterPin(pinScreen, "0000") }
        assertEquals(0, callback.clearedData)
        enterPin(pinScreen, "0000")
        // The alert is added through a fragment transaction, so the looper is run before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(pinScreen.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.simpleName))
        assertEquals(1, callback.clearedData)
        // The screen stays open behind the alert.
        assertFalse(pinScreen.isFinishing)
    }

    @Test
    fun `the PIN is changed once the old one is given, and only the new one opens the app`() {
        setUpPin("1234")
        val change = manager.getPinIntent(application, PinMode.Change, PinOptions())
        val pinScreen = Robolectric.buildActivity(PinActivity::class.java, change).setup().get()

        // A change first asks for the old PIN: a wrong one gets the "wrong" title, and the right
        // one moves on to the new-PIN title.
        enterPin(pinScreen, "9999")
        assertEquals(application.getString(R.string.ru_brirolor_pinlock_pin_title_wrong), title(pinScreen))
        enterPin(pinScreen, "1234")
        assertEquals(application.getString(R.string.ru_brirolor_pinlock_pin_title_change_new), title(pinScreen))
        // The new PIN is entered twice, then the biometric offer is declined, as in setUpPin.
        enterPin(pinScreen, "5678")
        enterPin(pinScreen, "5678")
        keepToThePin(pinScreen)
        assertTrue(pinScreen.isFinishing)

        val check = openCheck()
        // The old PIN no longer completes a check; only 5678 does.
        enterPin(check, "1234")
        assertFalse(callback.checkCompleted)
        enterPin(check, "5678")
        assertTrue(callback.checkCompleted)
    }

    @Test
    fun `a forgotten PIN clears the app data and signs out once confirmed`() {
        setUpPin("1234")
        val pinScreen = openCheck()

        pinScreen.findViewById<TextView>(R.id.ru_brirolor_pinlock_tvForgotPin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = pinScreen.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.simpleName)!!
        // Tapping "forgot" only shows the alert: nothing is cleared until its positive button is
        // tapped.
        assertEquals(0, callback.clearedData)
        alert.requireView().findViewById<TextView>(R.id.ru_brirolor_pinlock_alertPositiveButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, callback.clearedData)
        // clearAppData runs onDataCleared at once, so the sign-out is expected within the same
        // looper run.
        assertEquals(1, callback.loggedOut)
    }

    @Test
    fun `the settings switch biometrics off and logout unsets the PIN`() {
        setUpPin("1234")
        var reported: Boolean? = null

        // onComplete receives false, and the manager reports biometrics off afterwards.
        manager.setBiometricActive(onComplete = { reported = it }, active = false)
        assertEquals(false, reported)
        assertFalse(manager.isBiometricActive())

        // After unset, no PIN counts as configured.
        manager.unset()
        assertFalse(manager.isPinConfigured())
    }

    private fun setUpPin(pin: String) {
        // The setup screen asks for the PIN, then for the same PIN again to confirm it.
        val intent = manager.getPinIntent(application, PinMode.Setup, null)
        val pinScreen = Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
        enterPin(pinScreen, pin)
        enterPin(pinScreen, pin)
        keepToThePin(pinScreen)
        assertTrue(pinScreen.isFinishing)
    }

    /** The device offers biometrics once a PIN is saved: the user keeps to the PIN. */
    private fun keepToThePin(pinScreen: FragmentActivity) {
        // The offer's fragment is committed through the looper; the !! fails the test if no offer
        // appears.
        shadowOf(Looper.getMainLooper()).idle()
        val offer = pinScreen.supportFragmentManager.findFragmentByTag(BiometricDialogFragment::class.java.simpleName)!!
        offer.requireView().findViewById<TextView>(R.id.ru_brirolor_pinlock_tvUsePinCode)!!.performClick()
    }

    /** The module reads the wall clock: the time away is taken off the moment the guarded screen left. */
    private fun awayFor(duration: Duration) {
        // Moving the last-online time back by the duration acts as if the app had been away that
        // long; two minutes takes 120000 ms off.
        PinScope.instance.pinInteractor.pinRepository.pinLastOnline -= duration.toMillis()
    }

    private fun openCheck(): FragmentActivity {
        val intent = manager.getPinIntent(application, PinMode.Check, null)
        return Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
    }

    private fun title(activity: Activity) =
        activity.findViewById<TextView>(R.id.ru_brirolor_pinlock_tvTitle)!!.text.toString()

    /**
     * Plain recorder, never reset during a test: the booleans say a step happened and the counters
     * say how many times.
     */
    class RecordingCallback : PinCallback {
        var setupCompleted = false
        var checkCompleted = false
        var clearedData = 0
        var loggedOut = 0

        override fun navigateLogout(activity: FragmentActivity) {
            loggedOut++
        }
        // Calls onDataCleared synchronously, so whatever the module does after clearing runs
        // before this returns.
        override fun clearAppData(onDataCleared: () -> Unit) {
            clearedData++
            onDataCleared()
        }
        override fun onPinSetupComplete() {
            setupCompleted = true
        }
        // A finished change isn't recorded; the change test judges it by the screen finishing and
        // a later check.
        override fun onPinChangeComplete() = Unit
        override fun onPinCheckComplete() {
            checkCompleted = true
        }
    }

    /**
     * All six lifecycle callbacks do nothing.
     */
    object NoLifecycle : PinLifecycle {
        override fun onCreated(activity: AppCompatActivity) = Unit
        override fun onStarted(activity: AppCompatActivity) = Unit
        override fun onResumed(activity: AppCompatActivity) = Unit
        override fun onPaused(activity: AppCompatActivity) = Unit
        override fun onStopped(activity: AppCompatActivity) = Unit
        override fun onDestroyed(activity: AppCompatActivity) = Unit
    }
}
