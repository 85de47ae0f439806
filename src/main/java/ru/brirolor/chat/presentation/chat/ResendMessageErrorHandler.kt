/*
 * Forwards any resend failure, unchanged, to the presenter's shared data error handler.
 */
package ru.brirolor.chat.presentation.chat

internal class ResendMessageErrorHandler(
    private val presenter: ChatPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.dataErrorHandler.handle(error)
    }
}
