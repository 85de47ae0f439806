/*
 * Routes a failure in the connection-opened stream to the presenter's data error handler, which
 * replies through a view callback.
 */
package ru.brirolor.chat.presentation.chat

class ChatPresenterCreateConnectionOpenedObserver2(val presenter: ChatPresenter) :
    Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        presenter.dataErrorHandler.handle(
            e,
            ChatPresenterCreateConnectionOpenedObserver21(presenter.viewState)
        )
    }
}
