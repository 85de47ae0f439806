/*
 * An RxJava Action that removes the chat message with the captured id from the presenter's view
 * state.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/* synthetic */ class DeleteMessageInView(val presenter: ChatPresenter, val id: String) : Action {
    /* synthetic */ override fun run() {
        presenter.viewState.deleteChatMessage(id)
    }
}
