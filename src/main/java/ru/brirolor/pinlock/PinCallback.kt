/*
 * Hooks the host app supplies for logout, data clearing and completed pin setup, change or check.
 */
package ru.brirolor.pinlock

import androidx.fragment.app.FragmentActivity

interface PinCallback {

    fun navigateLogout(activity: FragmentActivity)

    fun clearAppData(onDataCleared: () -> Unit)

    fun onPinSetupComplete()

    fun onPinChangeComplete()

    fun onPinCheckComplete()

}
