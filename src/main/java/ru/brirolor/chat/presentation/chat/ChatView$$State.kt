/*
 * Queues every ChatView call as a Moxy command and forwards it to the attached views, so the chat
 * presenter can call the view at any time. Each method builds its command, hands it to
 * beforeApply, and returns early when no view is attached; otherwise it calls every view and then
 * afterApply. Steady screen state keeps only its latest command and is replayed to a recreated
 * view: loading, status line, scroller, sending and modify controls, and the full entity list.
 * List edits, scrolling, text, dialogs and navigation are one-shot and are dropped after one
 * application.
 */
package ru.brirolor.chat.presentation.chat

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import java.net.URI
import ru.brirolor.chat.presentation.ChatScreen

/**
 * Вью-стейт для [ChatView]
 */
class `ChatView$$State` : MvpViewState<ChatView>(), ChatView {

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        // Queuing comes first, so the call is not lost when no view is attached yet.
        viewCommands.beforeApply(command)
        // The early return leaves the command in the queue; Moxy applies it when a view attaches,
        // and for a one-shot command that is its only run.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the call.
        views.forEach { view ->
            view.showToast(resId)
        }
        // This drops one-shot commands after they have run, while AddToEndSingle commands stay to
        // be replayed.
        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int) {
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessage(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int, args: Array<Any>) {
        val command = ShowMessage1Command(resId, args)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessage(resId, args)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateBack()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateScreen(screen: ChatScreen, data: Any?) {
        val command = NavigateScreenCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateScreen(screen, data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A connection row is added once; a recreated view does not get it again, since only the
     * latest updateChatEntities is kept for replay.
     */
    override fun addChatConnection(message: ChatEntityModel.Connection) {
        val command = AddChatConnectionCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.addChatConnection(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An added message follows the same one-shot rule as connections, so the views get it once.
     */
    override fun addChatMessage(message: ChatEntityModel.Message) {
        val command = AddChatMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.addChatMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Removal by id is one-shot, and the id is passed to the views unchanged.
     */
    override fun deleteChatMessage(messageId: String) {
        val command = DeleteChatMessageCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.deleteChatMessage(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This carries the whole edited text entity, not just the new text.
     */
    override fun editChatMessage(message: ChatEntityModel.Text) {
        val command = EditChatMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.editChatMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is marked by id; like other list changes, this is applied once and then dropped
     * from the queue.
     */
    override fun markChatMessageError(messageId: String) {
        val command = MarkChatMessageErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.markChatMessageError(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This asks the view to resend by id; because it is one-shot, a resend requested while no view
     * is attached still happens once, at the next attach.
     */
    override fun resendChatMessage(messageId: String) {
        val command = ResendChatMessageCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.resendChatMessage(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A dialog requested while no view is attached opens once, when the view next attaches, and
     * not again after that.
     */
    override fun openSourceSelectionDialog() {
        val command = OpenSourceSelectionDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openSourceSelectionDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay follows queue order, so a scroll issued after updateChatEntities runs after the list
     * is set.
     */
    override fun scrollChatBottom(strategy: ChatScrollStrategy) {
        val command = ScrollChatBottomCommand(strategy)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.scrollChatBottom(strategy)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The file URI for a message is one-shot, so a view attached later gets it only if this
     * command was still queued.
     */
    override fun setChatMessageFilePath(messageId: String, value: URI) {
        val command = SetChatMessageFilePathCommand(messageId, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setChatMessageFilePath(messageId, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Per-message loading is one-shot, so a false that arrives while no view is attached is
     * applied once at the next attach.
     */
    override fun setChatMessageLoading(messageId: String, isLoading: Boolean) {
        val command = SetChatMessageLoadingCommand(messageId, isLoading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setChatMessageLoading(messageId, isLoading)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is kept for replay: the scroller's latest availability replaces any earlier queued
     * value.
     */
    override fun setChatScrollerAvailable(available: Boolean) {
        val command = SetChatScrollerAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setChatScrollerAvailable(available)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This follows the same replace-on-repeat rule as availability but under its own tag, so the
     * two do not replace each other.
     */
    override fun setChatScrollerHighlighted(highlighted: Boolean) {
        val command = SetChatScrollerHighlightedCommand(highlighted)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setChatScrollerHighlighted(highlighted)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For screen-wide loading only the latest value stays; for example, true and then false leaves
     * just false to replay.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The text is one-shot, so a view recreated after it ran does not get the text back from this
     * queue.
     */
    override fun setMessageText(value: String) {
        val command = SetMessageTextCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setMessageText(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The modify panel's availability and its data use separate tags, so each keeps its own latest
     * value.
     */
    override fun setModifyActionAvailable(available: Boolean) {
        val command = SetModifyActionAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setModifyActionAvailable(available)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title and content travel as one command, so replay restores both together.
     */
    override fun setModifyActionData(title: String, content: String) {
        val command = SetModifyActionDataCommand(title, content)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setModifyActionData(title, content)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both setScreenStatus overloads share one tag, so a status with an argument replaces a plain
     * one and the reverse; only the last status is replayed.
     */
    override fun setScreenStatus(resId: Int) {
        val command = SetScreenStatusCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setScreenStatus(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun setScreenStatus(resId: Int, arg: Any) {
        val command = SetScreenStatus1Command(resId, arg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setScreenStatus(resId, arg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is kept for replay, so the send control of a recreated view shows the latest
     * availability.
     */
    override fun setSendingAvailable(available: Boolean) {
        val command = SetSendingAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setSendingAvailable(available)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flags and anchor go through untouched, and a queued command holds the anchor until it
     * runs.
     */
    override fun showChatMessageOptions(flags: Int, anchor: Any?, messageId: String) {
        val command = ShowChatMessageOptionsCommand(flags, anchor, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showChatMessageOptions(flags, anchor, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only list command kept for replay: each call replaces the previous entity
     * collection in the queue.
     */
    override fun updateChatEntities(entities: Collection<ChatEntityModel>) {
        val command = UpdateChatEntitiesCommand(entities)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.updateChatEntities(entities)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores the call's arguments and, on apply, repeats the call on the given
     * view; its tag and strategy class decide how it is queued.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<ChatView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showToast(resId)
        }
    }

    /**
     * This shares its tag with ShowMessage1Command, but one-shot commands are not removed by tag,
     * so both forms can be queued at once.
     */
    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<ChatView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showMessage(resId)
        }
    }

    inner class ShowMessage1Command(val resId: Int, val args: Array<Any>) :
        ViewCommand<ChatView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showMessage(resId, args)
        }
    }

    /**
     * This command takes no arguments, so a back navigation issued while no view is attached still
     * runs once.
     */
    inner class NavigateBackCommand() :
        ViewCommand<ChatView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.navigateBack()
        }
    }

    inner class NavigateScreenCommand(val screen: ChatScreen, val data: Any?) :
        ViewCommand<ChatView>("navigateScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.navigateScreen(screen, data)
        }
    }

    /**
     * This one-shot command is queued in call order and removed after its single apply.
     */
    inner class AddChatConnectionCommand(val message: ChatEntityModel.Connection) :
        ViewCommand<ChatView>("addChatConnection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.addChatConnection(message)
        }
    }

    inner class AddChatMessageCommand(val message: ChatEntityModel.Message) :
        ViewCommand<ChatView>("addChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.addChatMessage(message)
        }
    }

    inner class DeleteChatMessageCommand(val messageId: String) :
        ViewCommand<ChatView>("deleteChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.deleteChatMessage(messageId)
        }
    }

    inner class EditChatMessageCommand(val message: ChatEntityModel.Text) :
        ViewCommand<ChatView>("editChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.editChatMessage(message)
        }
    }

    inner class MarkChatMessageErrorCommand(val messageId: String) :
        ViewCommand<ChatView>("markChatMessageError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.markChatMessageError(messageId)
        }
    }

    inner class ResendChatMessageCommand(val messageId: String) :
        ViewCommand<ChatView>("resendChatMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.resendChatMessage(messageId)
        }
    }

    inner class OpenSourceSelectionDialogCommand() :
        ViewCommand<ChatView>("openSourceSelectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.openSourceSelectionDialog()
        }
    }

    /**
     * This holds the strategy chosen at call time, and the view decides from it how to scroll.
     */
    inner class ScrollChatBottomCommand(val strategy: ChatScrollStrategy) :
        ViewCommand<ChatView>("scrollChatBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.scrollChatBottom(strategy)
        }
    }

    inner class SetChatMessageFilePathCommand(val messageId: String, val value: URI) :
        ViewCommand<ChatView>("setChatMessageFilePath", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatMessageFilePath(messageId, value)
        }
    }

    inner class SetChatMessageLoadingCommand(val messageId: String, val isLoading: Boolean) :
        ViewCommand<ChatView>("setChatMessageLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatMessageLoading(messageId, isLoading)
        }
    }

    /**
     * AddToEndSingleStrategy removes any queued command with this tag before adding this one at
     * the end.
     */
    inner class SetChatScrollerAvailableCommand(val available: Boolean) :
        ViewCommand<ChatView>("setChatScrollerAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatScrollerAvailable(available)
        }
    }

    inner class SetChatScrollerHighlightedCommand(val highlighted: Boolean) :
        ViewCommand<ChatView>("setChatScrollerHighlighted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setChatScrollerHighlighted(highlighted)
        }
    }

    inner class SetLoadingCommand(val loading: Boolean) :
        ViewCommand<ChatView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setLoading(loading)
        }
    }

    /**
     * This is one-shot, unlike the input-area state below, which is kept for replay.
     */
    inner class SetMessageTextCommand(val value: String) :
        ViewCommand<ChatView>("setMessageText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setMessageText(value)
        }
    }

    inner class SetModifyActionAvailableCommand(val available: Boolean) :
        ViewCommand<ChatView>("setModifyActionAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setModifyActionAvailable(available)
        }
    }

    inner class SetModifyActionDataCommand(val title: String, val content: String) :
        ViewCommand<ChatView>("setModifyActionData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setModifyActionData(title, content)
        }
    }

    inner class SetScreenStatusCommand(val resId: Int) :
        ViewCommand<ChatView>("setScreenStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setScreenStatus(resId)
        }
    }

    /**
     * The tag "setScreenStatus", shared with SetScreenStatusCommand, is what lets the two
     * overloads replace each other.
     */
    inner class SetScreenStatus1Command(val resId: Int, val arg: Any) :
        ViewCommand<ChatView>("setScreenStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setScreenStatus(resId, arg)
        }
    }

    inner class SetSendingAvailableCommand(val available: Boolean) :
        ViewCommand<ChatView>("setSendingAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setSendingAvailable(available)
        }
    }

    /**
     * This is one-shot, so an options menu that has been shown is not reopened by replay.
     */
    inner class ShowChatMessageOptionsCommand(val flags: Int, val anchor: Any?, val messageId: String) :
        ViewCommand<ChatView>("showChatMessageOptions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showChatMessageOptions(flags, anchor, messageId)
        }
    }

    /**
     * The command keeps the collection reference it was given, so later changes to that collection
     * show up in a replay.
     */
    inner class UpdateChatEntitiesCommand(val entities: Collection<ChatEntityModel>) :
        ViewCommand<ChatView>("updateChatEntities", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.updateChatEntities(entities)
        }
    }
}
