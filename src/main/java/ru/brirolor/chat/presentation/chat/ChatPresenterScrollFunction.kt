/*
 * Reacts to the chat's scroll direction through the presenter's view state. Scrolling up makes the
 * chat scroller available, and scrolling down hides it and clears its highlight.
 */
package ru.brirolor.chat.presentation.chat

class ChatPresenterScrollFunction(
    private val presenter: ChatPresenter
) : (ChatScrollDirection) -> Unit {

    override fun invoke(direction: ChatScrollDirection) {
        when (direction) {
            ChatScrollDirection.Up ->
                presenter.viewState.setChatScrollerAvailable(true)

            ChatScrollDirection.Down -> {
                presenter.viewState.setChatScrollerAvailable(false)
                presenter.viewState.setChatScrollerHighlighted(false)
            }
        }
    }
}
