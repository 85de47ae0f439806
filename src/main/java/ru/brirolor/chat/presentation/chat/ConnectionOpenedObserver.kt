/*
 * Starts the presenter's chat coordinator each time a ChatConnection value arrives; the value
 * itself is not read.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatConnection

class ConnectionOpenedObserver(val presenter: ChatPresenter) :
    Function1<ChatConnection, Unit> {
    override operator fun invoke(connection: ChatConnection) {
        presenter.chatCoordinator.start()
    }
}
