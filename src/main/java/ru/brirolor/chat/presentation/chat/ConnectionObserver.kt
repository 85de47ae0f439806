/*
 * For each new connection model, adds it to the chat view and then scrolls to the bottom with an
 * animated snap.
 */
package ru.brirolor.chat.presentation.chat

internal class ConnectionObserver(private val presenter: ChatPresenter) : Function1<ChatEntityModel.Connection, Unit> {

  override fun invoke(connection: ChatEntityModel.Connection) {
    presenter.viewState.addChatConnection(connection)
    presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
  }
}
