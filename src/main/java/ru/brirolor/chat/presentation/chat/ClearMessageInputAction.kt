/*
 * An RxJava Action that clears the chat message input by setting the text in the presenter's view
 * state.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/* synthetic */ class ClearMessageInputAction(val presenter: ChatPresenter) : Action {
    /* synthetic */ override fun run() {
        presenter.viewState.setMessageText("")
    }
}
