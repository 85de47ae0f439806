/*
 * Declares the commands a chat presenter sends to the message list screen through its viewState.
 * Small Action and observer classes call setMessageText, deleteChatMessage, resendChatMessage,
 * setModifyActionAvailable and setScreenStatus. ShowChatMessage casts a plain MvpView to this type
 * to reach showMessage, which is inherited from BaseView. Most per-message commands name the
 * message by its String id.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI
import ru.brirolor.chat.presentation.base.BaseView

/** The message list screen (ChatFragment). */
interface ChatView : BaseView {

    fun addChatConnection(message: ChatEntityModel.Connection)

    fun addChatMessage(message: ChatEntityModel.Message)

    fun deleteChatMessage(messageId: String)

    fun editChatMessage(message: ChatEntityModel.Text)

    fun markChatMessageError(messageId: String)

    fun resendChatMessage(messageId: String)

    fun openSourceSelectionDialog()

    fun scrollChatBottom(strategy: ChatScrollStrategy)

    fun setChatMessageFilePath(messageId: String, value: URI)

    fun setChatMessageLoading(messageId: String, isLoading: Boolean)

    fun setChatScrollerAvailable(available: Boolean)

    fun setChatScrollerHighlighted(highlighted: Boolean)

    fun setLoading(loading: Boolean)

    /**
     * An empty string clears the input, both after sending and on leaving modify mode.
     */
    fun setMessageText(value: String)

    fun setModifyActionAvailable(available: Boolean)

    fun setModifyActionData(title: String, content: String)

    /**
     * ConnectionStateObserver passes a string resource picked per connection state, so Closed and
     * Failed both show the closed text.
     */
    fun setScreenStatus(resId: Int)

    fun setScreenStatus(resId: Int, arg: Any)

    fun setSendingAvailable(available: Boolean)

    fun showChatMessageOptions(flags: Int, anchor: Any?, messageId: String)

    fun updateChatEntities(entities: Collection<ChatEntityModel>)
}
