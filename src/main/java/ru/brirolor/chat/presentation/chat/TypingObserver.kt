/*
 * Sets the screen status from technician typing events: while the technician is typing it shows a
 * typing notice, and otherwise it shows the connection opened status.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatTechnicianTyping
import ru.brirolor.extern.R

internal class TypingObserver(private val presenter: ChatPresenter) : Function1<ChatTechnicianTyping, Unit> {

    override fun invoke(typing: ChatTechnicianTyping) {
        if (typing.isTyping) {
            val name = typing.name
            // An empty name falls back to the default typing string, which is set without a name
            // argument.
            if (name.isNotEmpty()) {
                presenter.viewState.setScreenStatus(R.string.ru_brirolor_chat_technician_typing, name)
            } else {
                presenter.viewState.setScreenStatus(R.string.ru_brirolor_chat_technician_typing_default)
            }
        } else {
            presenter.viewState.setScreenStatus(R.string.ru_brirolor_chat_connection_opened)
        }
    }
}
