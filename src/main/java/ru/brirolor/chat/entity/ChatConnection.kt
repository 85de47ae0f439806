/*
 * Sealed set of connection states; only Failed carries a throwable.
 */
package ru.brirolor.chat.entity

sealed class ChatConnection {

    object Opened : ChatConnection()

    object Closing : ChatConnection()

    object Closed : ChatConnection()

    data class Failed(val throwable: Throwable) : ChatConnection()

}
