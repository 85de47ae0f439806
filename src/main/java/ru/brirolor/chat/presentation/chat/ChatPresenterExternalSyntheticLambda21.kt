/*
 * An RxJava Action that turns off the loading state for the chat message with the captured id in
 * the presenter's view state.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/* synthetic */ class ChatPresenterExternalSyntheticLambda21(val presenter: ChatPresenter, val id: String) : Action {
    /* synthetic */ override fun run() {
        presenter.viewState.setChatMessageLoading(id, false)
    }
}
