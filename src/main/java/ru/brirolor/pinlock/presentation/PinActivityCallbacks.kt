/*
 * Asks for the PIN again when a tracked activity returns after too long away. Pausing a tracked
 * activity calls setPinLastOnline. Starting one checks whether a PIN was entered and whether the
 * time since last online has reached pinExpiration. If so, it opens PinActivity in Check mode.
 * Tracking compares the exact runtime class, so subclasses of a listed activity are ignored.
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

internal class PinActivityCallbacks (
    val pinInteractor: PinInteractor,
    val trackActivities: Set<KClass<*>>) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        if (trackActivities.contains(activity::class)) {
            pinInteractor.setPinLastOnline()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (!trackActivities.contains(activity::class)) {
            return
        }

        pinInteractor.run {
            // abs also counts a last-online time ahead of the clock; e.g. expiration 60000, last
            // online 100000, now 160000 gives a gap of 60000, which triggers the check.
            val needToValidatePin = pinExpiration != null && isPinEntered &&
                    abs(System.currentTimeMillis() - pinLastOnline) >= pinExpiration!!.milliseconds

            if (needToValidatePin) {
                activity.startActivity(PinActivity.getStartIntent(activity, PinMode.Check, null))
            }
        }

    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

}
