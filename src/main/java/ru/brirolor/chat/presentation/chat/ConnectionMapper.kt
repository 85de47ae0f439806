/*
 * Converts a technician connection entity into the chat Connection model by copying the technician
 * name and the connected and connecting flags.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatTechnicianConnection

internal class ConnectionMapper(private val receiver: ChatPresenter)
  : Function1<ChatTechnicianConnection, ChatEntityModel.Connection> {

  override fun invoke(connection: ChatTechnicianConnection): ChatEntityModel.Connection = receiver.run {
    ChatEntityModel.Connection(connection.technicianName, connection.isConnected, connection.isConnecting)
  }
}
