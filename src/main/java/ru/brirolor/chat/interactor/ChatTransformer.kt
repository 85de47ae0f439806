/*
 * Converts stored chat messages into display records. It picks the sender name to show and flags
 * messages that are still undelivered after a delivery attempt at least thirty seconds away from
 * the given time.
 */
package ru.brirolor.chat.interactor

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageInfo

class ChatTransformer(
    val chatDateProvider: ChatDateProvider,
) {

    /**
     * Stamps the message with the provider's current nanosecond time, so two calls can flag the
     * same message differently.
     */
    fun transform(message: ChatMessage): ChatMessageInfo = transform(message, chatDateProvider.nowAsNanos)

    fun transform(messages: List<ChatMessage>): List<ChatMessageInfo> = messages.map(::transform)

    companion object {
        @JvmField
        val DELIVER_ERROR_THRESHOLD = TimeUnit.SECONDS.toNanos(30)

        @JvmStatic
        fun transform(message: ChatMessage, now: Long): ChatMessageInfo {
            val userName = when {
                // Personal messages show no name, and others with an empty user fall back to the
                // consultant label.
                message.isPersonal -> ""
                message.user.isEmpty() -> "Консультант"
                else -> message.user
            }
            // The absolute difference also flags attempt times later than now. For example, now at
            // 100 s and an attempt at 65 s gives 35 s, which is flagged if the message is
            // undelivered.
            val isDeliverError = !message.isDelivered && abs(
                now - message.deliverAttemptTime,
            ) >= DELIVER_ERROR_THRESHOLD
            return ChatMessageInfo(
                id = message.id,
                date = message.date,
                user = userName,
                text = message.text,
                issueId = message.issueId,
                isError = isDeliverError,
                isPersonal = message.isPersonal,
                isDelivered = message.isDelivered,
                messageFile = message.messageFile,
                messageEdit = message.messageEdit,
                messageReply = message.messageReply,
            )
        }
    }
}
