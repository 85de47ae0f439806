package ru.brirolor.chat.interactor

import io.reactivex.Completable

class ChatCoordinator(
    private val chatInteractor: ChatInteractor,
    private val chatTransformer: ChatTransformer,
    private val chatSyncInteractor: ChatSyncInteractor,
) {

    /**
     * The result of initChat, if any, is not passed back to the caller.
     */
    fun start() {
        chatInteractor.initChat()
    }

    fun sendMessage(text: String): Completable {
        return chatInteractor.sendMessage(text)
    }
}
