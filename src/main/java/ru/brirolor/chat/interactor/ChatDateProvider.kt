package ru.brirolor.chat.interactor

/**
 * The chat's monotonic clock in nanoseconds: creation and delivery attempt times of messages are
 * stamped and compared with it.
 */
class ChatDateProvider {

    val nowAsNanos: Long
        get() = nanoTime()

    fun nanoTime(): Long = System.nanoTime()
}
