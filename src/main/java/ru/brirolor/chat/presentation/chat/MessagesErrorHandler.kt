/*
 * Hands failures from the message stream to the presenter's data error handler, reported through
 * the view's showMessage.
 */
package ru.brirolor.chat.presentation.chat

internal class MessagesErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
    }
}
