/*
 * Sealed hierarchy of the notifications the app can show. Each subclass passes a fixed
 * NotificationMessageSource to the base class, so source always matches the subclass. Only
 * DocumentFlow carries a documentFlowId. The subclasses are data classes, so they compare by
 * value.
 */
package ru.brirolor.extern.notification

sealed class NotificationMessage(val source: NotificationMessageSource) {

    abstract val title: String
    abstract val content: String
    abstract val messageId: String

    data class Chat(
        override val title: String,
        override val content: String,
        override val messageId: String
    ) : NotificationMessage(NotificationMessageSource.Chat)

    /**
     * documentFlowId is non-null here, so NotificationFactory returns no message when the "dcId"
     * extra is missing.
     */
    data class DocumentFlow(
        override val title: String,
        override val content: String,
        override val messageId: String,
        val documentFlowId: String
    ) : NotificationMessage(NotificationMessageSource.DocumentFlow)

    data class DocumentSfrStub(
        override val title: String,
        override val content: String,
        override val messageId: String
    ) : NotificationMessage(NotificationMessageSource.DocumentSfrStub)

    data class DocumentFlowStub(
        override val title: String,
        override val content: String,
        override val messageId: String
    ) : NotificationMessage(NotificationMessageSource.DocumentFlowStub)
}
