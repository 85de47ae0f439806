/*
 * Shows app messages as system notifications that open MainActivity when tapped. On Android O and
 * later the constructor registers the "chat" and "events" channels, and every notification posted
 * by notify names one of them. notify packs the message into the launch intent's extras and picks
 * the channel from the message type. It then builds the notification with fixed LED, vibration,
 * priority and icon settings and posts it under an id taken from the message id. cancelAll removes
 * every notification this app has posted.
 */
package ru.brirolor.extern.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import kotlin.math.abs

import ru.brirolor.extern.R
import ru.brirolor.extern.feature.notification.ExternNotificationManager
import ru.brirolor.extern.feature.notification.NotificationMessage
import ru.brirolor.extern.presentation.main.MainActivity

internal class DefaultExternNotificationManager(
    private val application: Application,
    private val notificationManager: NotificationManager
) : ExternNotificationManager {

    /**
     * LED on time and off time in milliseconds; setLights uses this value for both.
     */
    private val notificationLedDuration = 3000
    private val notificationLedColor = ContextCompat.getColor(application, R.color.colorPrimary)
    private val notificationPriority = Notification.PRIORITY_MAX
    private val notificationSmallIcon = R.drawable.ic_notification
    private val notificationDefaults = Notification.DEFAULT_ALL
    /**
     * Vibration pattern for setVibrate: wait 750 ms, then vibrate for 750 ms.
     */
    private val notificationVibrateDuration = longArrayOf(750, 750)

    init {
        // Channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chatChannel = NotificationChannel("chat", "Чат", NotificationManager.IMPORTANCE_HIGH)
            val eventsChannel = NotificationChannel("events", "События", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(chatChannel)
            notificationManager.createNotificationChannel(eventsChannel)
        }
    }

    override fun cancelAll() {
        notificationManager.cancelAll()
    }

    override fun notify(message: NotificationMessage) {
        // abs turns a negative hash such as -42 into 42. Equal message ids give equal ids, so this
        // value also serves as the request code below.
        val id = abs(message.messageId.hashCode())
        val intent = Intent(application, MainActivity::class.java).also {
            it.putExtra("id", message.messageId)
            it.putExtra("title", message.title)
            it.putExtra("body", message.content)
            it.putExtra("source", message.source.name)
            // null for messages that are not about a document flow
            it.putExtra("dcId", (message as? NotificationMessage.DocumentFlow)?.documentFlowId)
        }
        // The request code comes from the message id, so different messages usually get separate
        // PendingIntents. For a repeated message id, FLAG_UPDATE_CURRENT replaces the extras of
        // the existing one.
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ application,
            /* requestCode = */ id,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val bigTextStyle = NotificationCompat.BigTextStyle().also { it.bigText(message.content) }
        // Chat messages go to "chat" and the three document kinds go to "events". The when has no
        // else branch, so a new message type must be mapped here before it compiles.
        val channelId = when (message) {
            is NotificationMessage.Chat -> {
                "chat"
            }
            is NotificationMessage.DocumentFlowStub, is NotificationMessage.DocumentFlow, is NotificationMessage.DocumentSfrStub -> {
                "events"
            }
        }
        val clientChannel = NotificationCompat.Builder(application, channelId).also {
            it.setDefaults(notificationDefaults)
            it.setContentTitle(message.title)
            it.setContentText(message.content)
            it.setContentIntent(pendingIntent)
            // The notification is removed once the user taps it.
            it.setAutoCancel(true)
            it.setStyle(bigTextStyle)
        }.apply {
            setColor(ContextCompat.getColor(application, R.color.colorPrimary))
            setSmallIcon(notificationSmallIcon)
            setLights(notificationLedColor, notificationLedDuration, notificationLedDuration)
            setVibrate(notificationVibrateDuration)
            setPriority(notificationPriority)
        }
        val androidNotification = clientChannel.build()
        // Same value as id above, so a repeated message id replaces its earlier notification.
        val notificationId = abs(message.messageId.hashCode())
        notificationManager.notify(notificationId, androidNotification)
    }

}
