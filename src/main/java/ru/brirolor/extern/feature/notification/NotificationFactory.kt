/*
 * Converts push payloads and launch intents into NotificationMessage values, returning null
 * whenever required keys are missing or do not fit. createNotification reads push data from a
 * string map, picks the variant, and fills titles and bodies through createRemoteMessageTitle and
 * createRemoteMessageBody. Those fall back to the notification fields and to string resources.
 * fromIntent, in the companion, reads the same key names from Intent extras and builds the message
 * through NotificationMessage.create.
 */
package ru.brirolor.extern.feature.notification

import android.content.Intent

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.notification.RemoteMessageData
import ru.brirolor.extern.notification.NotificationMessageSource
import ru.brirolor.extern.notification.NotificationMessageType

internal class NotificationFactory(
    private val resourceProvider: ResourceProvider,
) {

    companion object {

        private const val MESSAGE_ID_KEY = "id"
        private const val SOURCE_KEY = "source"
        private const val TYPE_KEY = "type"
        private const val PUSH_API_MESSAGE_ID_KEY = "pushapi.messageId"
        private const val DOCUMENT_FLOW_ID_KEY = "dcId"
        private const val TITLE_KEY = "title"
        private const val CONTENT_KEY = "body"
        private const val CHANNEL_KEY = "channel"
        private const val CHAT_MESSAGE_KEY = "livechat.message"
        private const val CHAT_FILE_NAME_KEY = "livechat.filename"
        private const val SEDO_REQUEST_CHANNEL = "keweb-fss-sedo-grouped-notifications-request-generation-info"

        /**
         * Uses the "body" data entry. A missing or empty entry falls back to notificationBody,
         * which gets no further default and so may be empty.
         */
        fun createRemoteMessageBody(remoteMessageData: RemoteMessageData): String =
            remoteMessageData.dataMap[CONTENT_KEY].orEmpty().ifEmpty { remoteMessageData.notificationBody }

        /**
         * Accepts two shapes. With an "id" extra, "source" and "title" are required. Without one,
         * "pushapi.messageId" is required plus a known "type" or a "source". If any requirement is
         * missing, the result is null.
         */
        fun fromIntent(intent: Intent?): NotificationMessage? {
            intent ?: return null

            val messageId = intent.getStringExtra(MESSAGE_ID_KEY).orEmpty()
            return if (messageId.isEmpty()) {
                // Without an id the message is identified by its type or source and the push api message id
                val sourceStub = intent.getStringExtra(SOURCE_KEY)
                // A type string that matches no NotificationMessageType id becomes null, so the
                // branch then depends on "source" alone.
                val typeStub = intent.getStringExtra(TYPE_KEY)
                    ?.let { value -> NotificationMessageType.values().find { type -> type.id == value } }
                val pushapiMessageId = intent.getStringExtra(PUSH_API_MESSAGE_ID_KEY)
                // && binds tighter than ||. The result is null when type and source are both
                // missing, or when the push api id is missing. For example, a known type without
                // "pushapi.messageId" gives null.
                if (sourceStub == null && typeStub == null || pushapiMessageId == null) {
                    null
                } else {
                    val dcId = intent.getStringExtra(DOCUMENT_FLOW_ID_KEY)
                    // A recognised type wins over "source" when both are present.
                    if (typeStub != null) {
                        NotificationMessage.create(
                            title = intent.getStringExtra(TITLE_KEY).orEmpty(),
                            content = intent.getStringExtra(CONTENT_KEY).orEmpty(),
                            messageId = pushapiMessageId,
                            source = typeStub.source,
                            documentFlowId = dcId
                        )
                    } else if (sourceStub != null) {
                        // Enum valueOf throws IllegalArgumentException for a string that is not a
                        // constant name; it does not return null.
                        NotificationMessage.create(
                            title = intent.getStringExtra(TITLE_KEY).orEmpty(),
                            content = intent.getStringExtra(CONTENT_KEY).orEmpty(),
                            messageId = pushapiMessageId,
                            source = NotificationMessageSource.valueOf(sourceStub),
                            documentFlowId = dcId
                        )
                    } else {
                        null
                    }
                }

            } else {
                // In the id branch, content defaults to empty and the document flow id may be
                // null. With a DocumentFlow source and no "dcId", create returns null.
                val source = intent.getStringExtra(SOURCE_KEY)
                if (source != null) {
                    val title = intent.getStringExtra(TITLE_KEY)
                    if (title != null) {
                        NotificationMessage.create(
                            title = title,
                            content = intent.getStringExtra(CONTENT_KEY).orEmpty(),
                            messageId = messageId,
                            source = NotificationMessageSource.valueOf(source),
                            documentFlowId = intent.getStringExtra(DOCUMENT_FLOW_ID_KEY)
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * The app message of a received push, or null when it cannot become one: a push without
     * "pushapi.messageId" is dropped. A known "type" decides the source (a document flow also needs
     * "dcId"); otherwise the SEDO request channel gives the SFR stub, a "dcId" a document flow, and
     * anything else is a chat message from "livechat.message" or "livechat.filename".
     */
    fun createNotification(data: RemoteMessageData): NotificationMessage? {
        val dataMap = data.dataMap
        val messageId = dataMap[PUSH_API_MESSAGE_ID_KEY] ?: return null
        val dcId = dataMap[DOCUMENT_FLOW_ID_KEY]
        val type = NotificationMessageType.values().find { it.id == dataMap[TYPE_KEY] }
        if (type != null) {
            // Stub flows take the pushed title, falling back to a placeholder.
            val title = when (type.source) {
                NotificationMessageSource.DocumentFlowStub -> dataMap[TITLE_KEY].orEmpty().ifEmpty {
                    resourceProvider.getString(R.string.document_stub_unknown_document_flow_empty_title)
                }
                else -> createRemoteMessageTitle(data)
            }
            // create returns null for a DocumentFlow type without "dcId". The whole result is then
            // null, and the channel and chat branches below are not tried.
            return NotificationMessage.create(title, createRemoteMessageBody(data), messageId, type.source, dcId)
        }
        return when {
            // The channel check runs before the dcId check, so a SEDO request push that also has a
            // dcId still becomes a DocumentSfrStub.
            dataMap[CHANNEL_KEY] == SEDO_REQUEST_CHANNEL -> NotificationMessage.DocumentSfrStub(
                createRemoteMessageTitle(data),
                createRemoteMessageBody(data),
                messageId
            )
            dcId.isNullOrEmpty() -> {
                // An empty or missing chat message falls back to the file name. A missing file
                // name returns null, but an empty one is kept as empty text.
                val text = dataMap[CHAT_MESSAGE_KEY].takeUnless { it.isNullOrEmpty() }
                    ?: dataMap[CHAT_FILE_NAME_KEY]
                    ?: return null
                NotificationMessage.Chat(resourceProvider.getString(R.string.notification_chat_title), text, messageId)
            }
            else -> NotificationMessage.DocumentFlow(
                createRemoteMessageTitle(data),
                createRemoteMessageBody(data),
                messageId,
                dcId
            )
        }
    }

    /**
     * Tries the pushed "title", then notificationTitle, then the default title resource. The
     * result is empty only if that resource is empty.
     */
    fun createRemoteMessageTitle(remoteMessageData: RemoteMessageData): String =
        remoteMessageData.dataMap[TITLE_KEY].orEmpty().ifEmpty { remoteMessageData.notificationTitle }
            .ifEmpty { resourceProvider.getString(R.string.notification_default_title) }
}
