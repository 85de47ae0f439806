/*
 * Registers the app's notification channels when it is constructed and shows NotificationMessage
 * values as system notifications. showNotification converts a message into the feature-level
 * message type and passes it to DefaultExternNotificationManager.
 */
package ru.brirolor.extern.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ru.brirolor.extern.R
import ru.brirolor.extern.feature.notification.NotificationMessage as FeatureNotificationMessage

class NotificationManager(
    val application: Application,
    val notificationManager: android.app.NotificationManager
) {

    val notificationLedDuration = 3000
    val notificationLedColor = ContextCompat.getColor(application, R.color.colorPrimary)
    val notificationPriority = NotificationCompat.PRIORITY_MAX
    val notificationSmallIcon = R.drawable.ic_notification
    val notificationDefaults = Notification.DEFAULT_ALL
    val notificationVibrateDuration = longArrayOf(750, 750)

    init {
        // Channels exist only on API 26 and later. Both channels are registered with high
        // importance under the ids "chat" and "events".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chatNotificationChannel =
                NotificationChannel("chat", "Чат", android.app.NotificationManager.IMPORTANCE_HIGH)
            val eventNotificationChannel =
                NotificationChannel("events", "События", android.app.NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(chatNotificationChannel)
            notificationManager.createNotificationChannel(eventNotificationChannel)
        }
    }

    /**
     * Shows the message as the app's push notifications are shown ([DefaultExternNotificationManager]).
     */
    fun showNotification(message: NotificationMessage) {
        // Builds a new DefaultExternNotificationManager on each call. If create returns null,
        // nothing is shown. documentFlowId is non-null only for DocumentFlow messages.
        FeatureNotificationMessage.create(
            message.title,
            message.content,
            message.messageId,
            message.source,
            (message as? NotificationMessage.DocumentFlow)?.documentFlowId
        )?.let(DefaultExternNotificationManager(application, notificationManager)::notify)
    }
}
