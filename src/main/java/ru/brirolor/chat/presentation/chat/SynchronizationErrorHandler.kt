/*
 * Passes synchronization errors to the data error handler without a view callback, unlike the
 * other handlers.
 */
package ru.brirolor.chat.presentation.chat

internal class SynchronizationErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        presenter.dataErrorHandler.handle(e)
    }
}
