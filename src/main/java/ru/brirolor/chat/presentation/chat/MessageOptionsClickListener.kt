package ru.brirolor.chat.presentation.chat

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.extern.R

/**
 * The message options menu: open, edit, reply and share start their handlers with the stored
 * message; retry marks an undelivered message for the next resend, cancel deletes it.
 */
class MessageOptionsClickListener(
    private val messageId: String,
    private val fragment: ChatFragment,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.presenter
        val chatStorage = presenter.chatCoordinator.chatInteractor.chatRepository.chatStorage
        when (item.itemId) {
            R.id.ru_brirolor_chat_mnOpen -> presenter.processChatMessage(messageId, StartOpenMessageHandler(presenter))
            R.id.ru_brirolor_chat_mnEdit -> presenter.processChatMessage(messageId, StartEditMessageHandler(presenter))
            R.id.ru_brirolor_chat_mnReply -> presenter.processChatMessage(messageId, StartReplyMessageHandler(presenter))
            R.id.ru_brirolor_chat_mnShare -> presenter.processChatMessage(messageId, StartShareMessageHandler(presenter))
            R.id.ru_brirolor_chat_mnRetry -> presenter.disposeLater(
                chatStorage.storeRetryMessage(messageId)
                    .ignoreElement()
                    .subscribeOnIo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChatPresenterExternalSyntheticLambda29(presenter, messageId), Consumer(ResendMessageErrorHandler(presenter)))
            )
            R.id.ru_brirolor_chat_mnCancel -> presenter.disposeLater(
                chatStorage.deleteMessage(messageId)
                    .subscribeOnIo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChatPresenterExternalSyntheticLambda27(presenter, messageId), Consumer(StartCancelMessageErrorHandler(presenter)))
            )
            // An unknown id throws instead of being silently ignored.
            else -> error("Unexpected menu item id $item")
        }
        return true
    }
}
