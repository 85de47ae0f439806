package ru.brirolor.chat.presentation.chat

import android.net.Uri
import java.net.URI
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.chat.presentation.ChatScreen

/**
 * Turns every ChatFileView call into a command: what the screen shows is kept one per method and
 * replayed to a view attached later; messages and navigation are applied once.
 */
class `ChatFileView$$State` : MvpViewState<ChatFileView>(), ChatFileView {

    inner class Command(tag: String, strategy: Class<out StateStrategy>, private val action: (ChatFileView) -> Unit) :
        ViewCommand<ChatFileView>(tag, strategy) {

        override fun apply(viewTarget: ChatFileView) = action(viewTarget)
    }

    private fun state(tag: String, action: (ChatFileView) -> Unit) = command(tag, AddToEndSingleStrategy::class.java, action)

    private fun once(tag: String, action: (ChatFileView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, action)

    private fun command(tag: String, strategy: Class<out StateStrategy>, action: (ChatFileView) -> Unit) {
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

    override fun setAttachmentDate(value: String) = state("setAttachmentDate") { it.setAttachmentDate(value) }

    override fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode?) =
        state("setAttachmentMode") { it.setAttachmentMode(chatFileAttachmentMode) }

    override fun setLoading(value: Boolean) = state("setLoading") { it.setLoading(value) }

    override fun setSendingAvailable(available: Boolean) = state("setSendingAvailable") { it.setSendingAvailable(available) }

    override fun showFileAttachment(name: String, size: String) = state("showAttachment") { it.showFileAttachment(name, size) }

    override fun showImageAttachment(path: Uri) = state("showAttachment") { it.showImageAttachment(path) }

    override fun showImageAttachment(path: URI) = state("showAttachment") { it.showImageAttachment(path) }
}
