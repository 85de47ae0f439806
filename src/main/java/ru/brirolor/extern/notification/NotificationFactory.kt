/*
 * Turns Firebase push payloads and launch intents into notification text and NotificationMessage
 * values. The title and body methods prefer the data payload over the notification payload.
 * fromIntent reads the intent's extras and picks one of two routes depending on whether an "id"
 * extra is present. Both routes end in toMessage, which turns a NotificationMessageSource into the
 * matching NotificationMessage subclass.
 */
package ru.brirolor.extern.notification

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R

class NotificationFactory(val resourceProvider: ResourceProvider) {

    /**
     * Uses the data-payload "body" when it is non-empty, otherwise the notification body,
     * otherwise "". For example, a data body of "" and a notification body of "Hi" gives "Hi".
     */
    fun createRemoteMessageBody(message: RemoteMessage): String {
        val dataMessage = message.data["body"]
        val notificationMessage = message.notification?.body

        val bodyFromData = if (dataMessage is String) dataMessage else ""
        val bodyFromNotification = notificationMessage ?: ""

        return if (bodyFromData.isNotEmpty()) bodyFromData else bodyFromNotification
    }

    /**
     * Uses the same order as the body. A third fallback is the default title string resource, so
     * an empty data title and notification title still give a title.
     */
    fun createRemoteMessageTitle(message: RemoteMessage): String {
        val dataTitle = message.data["title"]
        val notificationTitle = message.notification?.title

        val titleFromData = if (dataTitle is String) dataTitle else ""
        val titleFromNotification = notificationTitle ?: ""

        return if (titleFromData.isNotEmpty()) {
            titleFromData
        } else {
            if (titleFromNotification.isNotEmpty()) {
                titleFromNotification
            } else {
                resourceProvider.getString(R.string.notification_default_title)
            }
        }
    }

    /**
     * Returns null for a null intent, for extras that match neither route, or when toMessage
     * returns null.
     */
    fun fromIntent(intent: Intent?): NotificationMessage? {
        intent ?: return null

        // Without an "id" extra, the message id is taken from "pushapi.messageId"
        val messageId = intent.getStringExtra("id") ?: ""
        // This route is for pushes that have no "id" extra. At least one of a "source" extra or a
        // recognised "type" extra is required.
        if (messageId.isEmpty()) {
            val source = intent.getStringExtra("source")
            val type = intent.getStringExtra("type")
            // Compares the "type" extra with each NotificationMessageType id. For example,
            // "stub-do" resolves to DocumentFlowStub, and an unknown or missing type gives null.
            val typeObj = NotificationMessageType.values().firstOrNull { it.id == type }
            if (source != null || typeObj != null) {
                val messageId = intent.getStringExtra("pushapi.messageId") ?: return null
                val title = intent.getStringExtra("title")
                val content = intent.getStringExtra("body")
                val documentFlowId = intent.getStringExtra("dcId")

                // A recognised type takes precedence, so its source is used even when a "source"
                // extra is also present.
                if (typeObj != null) return toMessage(
                    source = typeObj.source,
                    title = title ?: "",
                    content = content ?: "",
                    messageId = messageId,
                    documentFlowId = documentFlowId
                )

                // The "source" extra must equal an enum constant name exactly, such as "Chat" or
                // "DocumentFlow".
                if (source != null) return toMessage(
                    source = NotificationMessageSource.valueOf(source),
                    title = title ?: "",
                    content = content ?: "",
                    messageId = messageId,
                    documentFlowId = documentFlowId
                )
            }
            // Reached only when there is neither a "source" extra nor a recognised type.
            return null
        }

        // With an "id" present, both "source" and "title" are required. A missing body becomes an
        // empty string.
        val source = intent.getStringExtra("source") ?: return null
        val title = intent.getStringExtra("title") ?: return null
        val content = intent.getStringExtra("body") ?: ""
        val documentFlowId = intent.getStringExtra("dcId")

        return toMessage(
            source = NotificationMessageSource.valueOf(source),
            title = title,
            content = content,
            messageId = messageId,
            documentFlowId = documentFlowId
        )
    }

    private fun toMessage(
        source: NotificationMessageSource,
        title: String,
        content: String,
        messageId: String,
        documentFlowId: String?
    ): NotificationMessage? {
        // Each source maps to its own subclass. Only DocumentFlow uses documentFlowId, and it
        // yields null when that id is absent. The other sources ignore it.
        return when (source) {
            NotificationMessageSource.Chat -> NotificationMessage.Chat(
                title = title,
                content = content,
                messageId = messageId
            )
            NotificationMessageSource.DocumentFlow -> documentFlowId?.let {
                NotificationMessage.DocumentFlow(
                    title = title,
                    content = content,
                    messageId = messageId,
                    documentFlowId = it
                )
            }
            NotificationMessageSource.DocumentFlowStub -> NotificationMessage.DocumentFlowStub(
                title = title,
                content = content,
                messageId = messageId
            )
            NotificationMessageSource.DocumentSfrStub -> NotificationMessage.DocumentSfrStub(
                title = title,
                content = content,
                messageId = messageId
            )
        }
    }
}
