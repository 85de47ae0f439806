/*
 * Models an app notification as one of four variants. Each variant fixes its
 * NotificationMessageSource in the superclass constructor, so source always matches the subclass.
 * Title and messageId are nullable and content is not. Only DocumentFlow carries a document flow
 * id. create maps a source back to a variant, and NotificationFactory uses it when building from
 * push data or intents.
 */
package ru.brirolor.extern.feature.notification

import ru.brirolor.extern.notification.NotificationMessageSource

sealed class NotificationMessage(val source: NotificationMessageSource) {
    abstract val title: String?
    abstract val content: String
    abstract val messageId: String?

    data class Chat(
        override val title: String?,
        override val content: String,
        override val messageId: String?,
    ) : NotificationMessage(NotificationMessageSource.Chat)

    data class DocumentSfrStub(
        override val title: String?,
        override val content: String,
        override val messageId: String?,
    ) : NotificationMessage(NotificationMessageSource.DocumentSfrStub)

    data class DocumentFlow(
        override val title: String?,
        override val content: String,
        override val messageId: String?,
        val documentFlowId: String
    ) : NotificationMessage(NotificationMessageSource.DocumentFlow)

    data class DocumentFlowStub(
        override val title: String?,
        override val content: String,
        override val messageId: String?
    ) : NotificationMessage(NotificationMessageSource.DocumentFlowStub)

    companion object {
        // The when is an exhaustive expression over the source enum, so a new source fails to
        // compile until it gets a branch here.
        fun create(
            title: String?,
            content: String,
            messageId: String?,
            source: NotificationMessageSource,
            documentFlowId: String?
        ): NotificationMessage? {
            return when (source) {
            NotificationMessageSource.Chat -> Chat(
                title = title,
                content = content,
                messageId = messageId
            )
            NotificationMessageSource.DocumentSfrStub -> DocumentSfrStub(
                title = title,
                content = content,
                messageId = messageId
            )
            NotificationMessageSource.DocumentFlow -> {
                // DocumentFlow is the only variant that can fail: a null documentFlowId gives
                // null. The other variants ignore the id.
                documentFlowId ?: return null
                DocumentFlow(
                    title = title,
                    content = content,
                    messageId = messageId,
                    documentFlowId = documentFlowId
                )
            }
            NotificationMessageSource.DocumentFlowStub -> DocumentFlowStub(
                title = title,
                content = content,
                messageId = messageId
            )
            }
        }
    }
}
