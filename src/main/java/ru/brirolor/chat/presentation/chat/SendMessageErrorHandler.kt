/*
 * Shows the network-disconnected message for any send failure, whatever the thrown error is.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.extern.R

internal class SendMessageErrorHandler(
    private val presenter: ChatPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.viewState.showMessage(R.string.ru_brirolor_chat_error_network_disconnected)
    }
}
