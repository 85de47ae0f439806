/*
 * Shared holder: Messenger adds messages to the buffer while receiver is null.
 */
package ru.brirolor.messenger

class MessageDispatcher {

    val messageBuffer = mutableListOf<IMessage>()

    var receiver: IMessageReceiver? = null

}
