/*
 * Reads notification permission from NotificationManagerCompat for the application context.
 */
package ru.brirolor.extern.common.shared.util.permission

import android.app.Application
import androidx.core.app.NotificationManagerCompat

class DefaultPermissionChecker(
    private val application: Application
) : PermissionChecker {

    /**
     * Queried anew each call, catching setting changes.
     */
    override fun checkNotificationPermission(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()
}
