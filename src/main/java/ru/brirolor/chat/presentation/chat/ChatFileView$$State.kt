/*
 * Sits between the attachment screen's presenter and its views: each call becomes a command, is
 * queued by its strategy, then is passed to every attached view. When no view is attached the call
 * stops after queuing, and Moxy replays the queue when a view attaches. One-shot calls such as
 * toasts and navigation are dropped once applied. Screen state such as loading, sending
 * availability, date, mode and the attachment shown keeps only its latest command, so a recreated
 * view is rebuilt from it.
 */
package ru.brirolor.chat.presentation.chat

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import android.net.Uri
import java.net.URI
import ru.brirolor.chat.presentation.ChatScreen

/**
 * Вью-стейт для [ChatFileView]
 */
class `ChatFileView$$State` : MvpViewState<ChatFileView>(), ChatFileView {

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        // beforeApply puts the command into the queue by its strategy before any view sees it;
        // this order is what lets a view that attaches later still get it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and applies it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not only the most recent one.
        views.forEach { view ->
            view.showToast(resId)
        }
        // With OneExecutionStateStrategy this removes the command now that it has run; with
        // AddToEndSingleStrategy the command stays for replay.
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

    /**
     * This shares the "showMessage" tag with the single-argument form, but because both are
     * one-shot, the tag does not make one drop the other.
     */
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
     * The date is kept for replay; setting it twice leaves only the second value in the queue.
     */
    override fun setAttachmentDate(value: String) {
        val command = SetAttachmentDateCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setAttachmentDate(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null mode is queued and passed on like any other value.
     */
    override fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode?) {
        val command = SetAttachmentModeCommand(chatFileAttachmentMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setAttachmentMode(chatFileAttachmentMode)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(value: Boolean) {
        val command = SetLoadingCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setLoading(value)
        }
        viewCommands.afterApply(command)
    }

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
     * This shares the "showAttachment" tag with both showImageAttachment forms, so showing a file
     * removes a queued image and the reverse; a recreated view gets only the last one.
     */
    override fun showFileAttachment(name: String, size: String) {
        val command = ShowFileAttachmentCommand(name, size)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showFileAttachment(name, size)
        }
        viewCommands.afterApply(command)
    }

    override fun showImageAttachment(path: Uri) {
        val command = ShowImageAttachmentCommand(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showImageAttachment(path)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This works like the Uri form but takes a java.net.URI; its own command class keeps the two
     * overloads apart.
     */
    override fun showImageAttachment(path: URI) {
        val command = ShowImageAttachment1Command(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showImageAttachment(path)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Moxy runs this once on a view, either at call time or when a view first attaches, and then
     * drops it.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<ChatFileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.showToast(resId)
        }
    }

    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<ChatFileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.showMessage(resId)
        }
    }

    inner class ShowMessage1Command(val resId: Int, val args: Array<Any>) :
        ViewCommand<ChatFileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.showMessage(resId, args)
        }
    }

    inner class NavigateBackCommand() :
        ViewCommand<ChatFileView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.navigateBack()
        }
    }

    inner class NavigateScreenCommand(val screen: ChatScreen, val data: Any?) :
        ViewCommand<ChatFileView>("navigateScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.navigateScreen(screen, data)
        }
    }

    /**
     * AddToEndSingleStrategy removes any queued command with the same tag before adding this one
     * at the end, so one command per tag survives.
     */
    inner class SetAttachmentDateCommand(val value: String) :
        ViewCommand<ChatFileView>("setAttachmentDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.setAttachmentDate(value)
        }
    }

    inner class SetAttachmentModeCommand(val chatFileAttachmentMode: ChatFileAttachmentMode?) :
        ViewCommand<ChatFileView>("setAttachmentMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.setAttachmentMode(chatFileAttachmentMode)
        }
    }

    /**
     * Loading is replayed, so a view attached during a load gets the latest loading value.
     */
    inner class SetLoadingCommand(val value: Boolean) :
        ViewCommand<ChatFileView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.setLoading(value)
        }
    }

    /**
     * This is replayed like loading, so the send control keeps its state when the view is
     * recreated.
     */
    inner class SetSendingAvailableCommand(val available: Boolean) :
        ViewCommand<ChatFileView>("setSendingAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.setSendingAvailable(available)
        }
    }

    /**
     * The tag "showAttachment", shared by the three attachment commands, is what makes them
     * replace one another in the queue.
     */
    inner class ShowFileAttachmentCommand(val name: String, val size: String) :
        ViewCommand<ChatFileView>("showAttachment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.showFileAttachment(name, size)
        }
    }

    inner class ShowImageAttachmentCommand(val path: Uri) :
        ViewCommand<ChatFileView>("showAttachment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.showImageAttachment(path)
        }
    }

    inner class ShowImageAttachment1Command(val path: URI) :
        ViewCommand<ChatFileView>("showAttachment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatFileView) {
            view.showImageAttachment(path)
        }
    }
}
