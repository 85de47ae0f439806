/*
 * Turns each connection state into a status string resource for the screen and, for a failed
 * connection, first hands any abnormal cause to the presenter's data error handler. A Failed state
 * shows the same closed text as Closed.
 */
package ru.brirolor.chat.presentation.chat

import java.io.EOFException

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

import ru.brirolor.chat.entity.ChatConnection
import ru.brirolor.extern.R

class ConnectionStateObserver(val presenter: ChatPresenter) :
    Function1<ChatConnection, Unit> {
    override operator fun invoke(connection: ChatConnection) {
        val message = when (connection) {
            ChatConnection.Closing -> R.string.ru_brirolor_chat_connection_closing
            ChatConnection.Opened -> R.string.ru_brirolor_chat_connection_opened
            ChatConnection.Closed -> R.string.ru_brirolor_chat_connection_closed
            is ChatConnection.Failed -> R.string.ru_brirolor_chat_connection_closed
        }

        if (connection is ChatConnection.Failed) {
            val throwable = connection.throwable
            // End of stream and a stream reset without error are a normal close, not an error
            if (throwable !is EOFException &&
                (throwable !is StreamResetException || throwable.errorCode != ErrorCode.NO_ERROR)
            ) {
                // For example, a plain IOException or a StreamResetException with CANCEL reaches
                // here; an EOFException or a reset with NO_ERROR does not.
                presenter.dataErrorHandler.handle(throwable)
            }
        }

        // Runs for every state, including failures already passed to the handler.
        presenter.viewState.setScreenStatus(message)
    }
}
