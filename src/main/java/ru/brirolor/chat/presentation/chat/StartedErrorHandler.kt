/*
 * Hands failures from starting the chat to the data error handler, reported through showMessage.
 */
package ru.brirolor.chat.presentation.chat

internal class StartedErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
    }
}
