package ru.brirolor.chat.presentation.chat

import java.net.URI
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.chat.presentation.ChatScreen

/**
 * Turns every ChatView call into a command: screen state (loading, availability, status, the
 * whole list) is kept one per method and replayed to a view attached later; every other call is
 * applied once, queued while no view is attached.
 */
class `ChatView$$State` : MvpViewState<ChatView>(), ChatView {

    inner class Command(tag: String, strategy: Class<out StateStrategy>, private val action: (ChatView) -> Unit) :
        ViewCommand<ChatView>(tag, strategy) {

        override fun apply(viewTarget: ChatView) = action(viewTarget)
    }

    private fun state(tag: String, action: (ChatView) -> Unit) = command(tag, AddToEndSingleStrategy::class.java, action)

    private fun once(tag: String, action: (ChatView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, action)

    private fun command(tag: String, strategy: Class<out StateStrategy>, action: (ChatView) -> Unit) {
        val command = Command(tag, strategy, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) action(each)
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) = once("showToast") { it.showToast(resId) }

    override fun showMessage(resId: Int) = once("showMessage") { it.showMessage(resId) }

    override fun showMessage(resId: Int, args: Array<Any>) = once("showMessage") { it.showMessage(resId, args) }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    override fun navigateScreen(screen: ChatScreen, data: Any?) = once("navigateScreen") { it.navigateScreen(screen, data) }

    override fun addChatConnection(message: ChatEntityModel.Connection) = once("addChatConnection") { it.addChatConnection(message) }

    override fun addChatMessage(message: ChatEntityModel.Message) = once("addChatMessage") { it.addChatMessage(message) }

    override fun deleteChatMessage(messageId: String) = once("deleteChatMessage") { it.deleteChatMessage(messageId) }

    override fun editChatMessage(message: ChatEntityModel.Text) = once("editChatMessage") { it.editChatMessage(message) }

    override fun markChatMessageError(messageId: String) = once("markChatMessageError") { it.markChatMessageError(messageId) }

    override fun resendChatMessage(messageId: String) = once("resendChatMessage") { it.resendChatMessage(messageId) }

    override fun openSourceSelectionDialog() = once("openSourceSelectionDialog") { it.openSourceSelectionDialog() }

    override fun scrollChatBottom(strategy: ChatScrollStrategy) = once("scrollChatBottom") { it.scrollChatBottom(strategy) }

    override fun setChatMessageFilePath(messageId: String, value: URI) =
        once("setChatMessageFilePath") { it.setChatMessageFilePath(messageId, value) }

    override fun setChatMessageLoading(messageId: String, isLoading: Boolean) =
        once("setChatMessageLoading") { it.setChatMessageLoading(messageId, isLoading) }

    override fun setChatScrollerAvailable(available: Boolean) = state("setChatScrollerAvailable") { it.setChatScrollerAvailable(available) }

    override fun setChatScrollerHighlighted(highlighted: Boolean) =
        state("setChatScrollerHighlighted") { it.setChatScrollerHighlighted(highlighted) }

    override fun setLoading(loading: Boolean) = state("setLoading") { it.setLoading(loading) }

    override fun setMessageText(value: String) = once("setMessageText") { it.setMessageText(value) }

    override fun setModifyActionAvailable(available: Boolean) = state("setModifyActionAvailable") { it.setModifyActionAvailable(available) }

    override fun setModifyActionData(title: String, content: String) = state("setModifyActionData") { it.setModifyActionData(title, content) }

    override fun setScreenStatus(resId: Int) = state("setScreenStatus") { it.setScreenStatus(resId) }

    override fun setScreenStatus(resId: Int, arg: Any) = state("setScreenStatus") { it.setScreenStatus(resId, arg) }

    override fun setSendingAvailable(available: Boolean) = state("setSendingAvailable") { it.setSendingAvailable(available) }

    override fun showChatMessageOptions(flags: Int, anchor: Any?, messageId: String) =
        once("showChatMessageOptions") { it.showChatMessageOptions(flags, anchor, messageId) }

    override fun updateChatEntities(entities: Collection<ChatEntityModel>) = state("updateChatEntities") { it.updateChatEntities(entities) }
}
