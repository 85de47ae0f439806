/*
 * Shows the chat's first entity list: turns loading off, replaces the view's entities, then
 * scrolls to the bottom with the initial strategy.
 */
package ru.brirolor.chat.presentation.chat

internal class StartedSuccessHandler(private val presenter: ChatPresenter)
  : Function1<List<ChatEntityModel>, Unit> {

  override fun invoke(list: List<ChatEntityModel>) {
    presenter.viewState.setLoading(false)
    presenter.viewState.updateChatEntities(list)
    presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomInitial)
  }
}
