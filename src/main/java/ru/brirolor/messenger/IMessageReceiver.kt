/*
 * Contract for whatever shows a message that Messenger delivers.
 */
package ru.brirolor.messenger

interface IMessageReceiver {

    fun onMessageReceived(message: IMessage)

}
