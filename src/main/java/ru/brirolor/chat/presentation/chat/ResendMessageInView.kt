/*
 * An RxJava Action that calls resendChatMessage on the presenter's view state for the message with
 * the captured id.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/* synthetic */ class ResendMessageInView(val presenter: ChatPresenter, val id: String) : Action {
    /* synthetic */ override fun run() {
        presenter.viewState.resendChatMessage(id)
    }
}
