/*
 * Forwards any error, unchanged, to the presenter's shared data error handler.
 */
package ru.brirolor.chat.presentation.chat

internal class StartCancelMessageErrorHandler(
    private val presenter: ChatPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.dataErrorHandler.handle(error)
    }
}
