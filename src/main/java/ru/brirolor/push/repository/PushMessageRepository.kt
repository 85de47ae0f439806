/*
 * Keeps the ids of messages whose delivery confirmation failed as a string set in push storage,
 * capped at three entries. Both writers read, change and write back the whole set under one lock,
 * so two updates in this process cannot overwrite each other. The undelivered property reads the
 * set without taking the lock.
 */
package ru.brirolor.push.repository

import ru.brirolor.push.PushStorage

class PushMessageRepository(val pushStorage: PushStorage) {

    companion object {
        private const val UNDELIVERED_MESSAGES_QUEUE_MAX_SIZE = 3
    }

    val undeliveredMessages: Set<String>
        get() = pushStorage.getStringSet().orEmpty()

    val lock = Any()

    fun approveDeliveryInternal(messageId: String) {
        synchronized(lock) {
            val messages = pushStorage.getStringSet().orEmpty()
            if (messages.contains(messageId)) {
                pushStorage.putStringSet(messages - messageId)
            }
        }
    }

    fun addFailedMessage(messageId: String) {
        synchronized(lock) {
            val messages = pushStorage.getStringSet().orEmpty()
            if (!messages.contains(messageId)) {
                // Only the newest entries are kept so the queue stays within its maximum size
                val workingSet = if (messages.size >= UNDELIVERED_MESSAGES_QUEUE_MAX_SIZE) {
                    // With three ids stored and a new one arriving, drop(1) removes the first id
                    // in the set's iteration order, which leaves two ids plus the new one.
                    messages.drop(messages.size - UNDELIVERED_MESSAGES_QUEUE_MAX_SIZE + 1).toSet()
                } else {
                    messages
                }
                pushStorage.putStringSet(workingSet + messageId)
            }
        }
    }
}
