/*
 * Hands typing-event failures to the data error handler, which reports them through showMessage.
 */
package ru.brirolor.chat.presentation.chat

internal class TypingErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
    }
}
