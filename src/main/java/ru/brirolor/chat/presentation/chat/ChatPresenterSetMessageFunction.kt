/*
 * Stores the normalized input text on the presenter and turns sending on only when that normalized
 * text is not empty.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.core.extensions.normalize

class ChatPresenterSetMessageFunction(
    private val presenter: ChatPresenter
) : (String) -> Unit {

    override fun invoke(text: String) {
        val message = text.normalize()

        presenter.apply {
            this.message = message

            viewState.setSendingAvailable(
                message.isNotEmpty()
            )
        }
    }
}
