/*
 * Lifecycle callbacks that put up the PIN check screen when a tracked activity starts after the
 * app has been away longer than the configured expiration. A tracked activity records the current
 * time as last-online when it pauses. When one starts, that time is compared against
 * pinInteractor.pinExpiration, but only if the secret-key preference exists. Each resumed activity
 * is handed to PinContextHolder, and the holder is cleared on pause, so deferred tasks only run on
 * a foreground activity.
 */
package ru.brirolor.pinlock.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.math.abs
import kotlin.reflect.KClass
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.presentation.pin.PinActivity

internal class PinAutoFlowActivityCallbacks(
    private val pinInteractor: PinInteractor,
    private val trackActivities: Set<KClass<*>>,
    private val pinContextHolder: PinContextHolder
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        // Если это не запущено отслеживающее pin-code activity
        if (activity::class !in trackActivities) {
            return
        }

        val pinRepository = pinInteractor.pinRepository

        // Значит мы вообще не включали pin-code и галки просто нет
        if (!pinRepository.secureStorage.preferences.contains(
                "ru_brirolor_pinlock_secret_key"
            )) {
            return
        }

        val pinLastOnline = pinRepository.pinLastOnline

        // abs keeps the gap positive if the clock moved backwards, e.g. last online 10000 and now
        // 4000 gives 6000.
        val timeFromKill = abs(System.currentTimeMillis() - pinLastOnline)

        // A gap equal to the expiration already counts as expired.
        if (timeFromKill >= pinInteractor.pinExpiration.milliseconds) {
            // On expiry the secure manager is notified and the cached secret key is dropped before
            // PinActivity opens in Check mode.
            pinInteractor.secureManager.onPinExpired()
            pinRepository.secureStorage.secretKey = null
            activity.startActivity(PinActivity.getStartIntent(activity, PinMode.Check, null))
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        pinContextHolder.attachContext(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared before the next resume attaches a new activity, so runOrSaveTask defers tasks
        // while nothing is in front.
        pinContextHolder.weakContext = null
        if (activity::class in trackActivities) {
            // Only tracked activities update last-online, so time spent in other activities counts
            // toward expiration.
            pinInteractor.pinRepository.pinLastOnline = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
