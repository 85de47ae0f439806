/*
 * Hands connection failures to the presenter's data error handler, which reports them through the
 * view's showMessage.
 */
package ru.brirolor.chat.presentation.chat

internal class ConnectionErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
    }
}
