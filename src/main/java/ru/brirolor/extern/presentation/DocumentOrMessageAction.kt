/*
 * One class serves two unrelated roles, chosen by which interface is called. As a navigation
 * creator it turns a file URI into a chooser intent for viewing the file, with value as the MIME
 * type. As a popup menu listener it treats value as a chat message id and sends the clicked action
 * to the chat fragment's presenter. Each entry point casts target to the type it needs, so the
 * target's runtime type must match the role or the cast throws ClassCastException.
 */
package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import com.github.terrakok.cicerone.androidx.Creator
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.io.File
import java.net.URI
import ru.brirolor.chat.extensions.observeOnUi
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.chat.presentation.chat.DeleteMessageInView
import ru.brirolor.chat.presentation.chat.ResendMessageInView
import ru.brirolor.chat.presentation.chat.ResendMessageErrorHandler
import ru.brirolor.chat.presentation.chat.StartCancelMessageErrorHandler
import ru.brirolor.chat.presentation.chat.StartEditMessageHandler
import ru.brirolor.chat.presentation.chat.StartOpenMessageHandler
import ru.brirolor.chat.presentation.chat.StartReplyMessageHandler
import ru.brirolor.chat.presentation.chat.StartShareMessageHandler
import ru.brirolor.extern.R

// Holds either a file URI (as a screen creator) or a chat fragment (as a popup menu listener).
internal class DocumentOrMessageAction(
    private val value: String,
    private val target: Any,
) : PopupMenu.OnMenuItemClickListener, Creator<Context, Intent> {
    override fun create(context: Context): Intent {
        // File(URI) accepts only an absolute, hierarchical file: URI; any other scheme throws
        // IllegalArgumentException.
        val file = File(target as URI)
        // The authority must match a FileProvider declared in the manifest with this exact suffix,
        // and the file must lie inside that provider's configured paths, otherwise getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.file_provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, value)
            // Gives the app that handles the view temporary read access to the content URI without
            // exposing the raw file path.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(intent, context.getString(R.string.document_flow_document_open_external))
        return chooser
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ChatFragment
        val messageId = value
        // Open, edit, reply and share are each handed to the presenter with a matching start
        // handler; retry and cancel work on chat storage directly and report back through
        // observers.
        when (item.itemId) {
            R.id.ru_brirolor_chat_mnOpen -> {
                val presenter = fragment.presenter
                presenter.processChatMessage(messageId, StartOpenMessageHandler(presenter))
            }

            R.id.ru_brirolor_chat_mnEdit -> {
                val presenter = fragment.presenter
                presenter.processChatMessage(messageId, StartEditMessageHandler(presenter))
            }

            R.id.ru_brirolor_chat_mnReply -> {
                val presenter = fragment.presenter
                presenter.processChatMessage(messageId, StartReplyMessageHandler(presenter))
            }

            R.id.ru_brirolor_chat_mnShare -> {
                val presenter = fragment.presenter
                presenter.processChatMessage(messageId, StartShareMessageHandler(presenter))
            }

            R.id.ru_brirolor_chat_mnRetry -> {
                val presenter = fragment.presenter
                val chatStorage = presenter.chatCoordinator.chatInteractor.chatRepository.chatStorage
                // Marks the message for retry in storage and drops the stored result so that only
                // completion matters; the work runs on the IO scheduler and its outcome is
                // delivered on the UI thread.
                val completable = chatStorage.storeRetryMessage(messageId)
                    .ignoreElement()
                    .subscribeOnIo()
                    .observeOnUi()
                // On completion ResendMessageInView updates the view for this message id; on error
                // the throwable goes to ResendMessageErrorHandler.
                val observer = CallbackCompletableObserver(Consumer(ResendMessageErrorHandler(presenter)), ResendMessageInView(presenter, messageId))
                completable.subscribe(observer)
                // Registers the subscription with the presenter for later disposal instead of
                // leaving it untracked.
                presenter.disposeLater(observer)
            }

            R.id.ru_brirolor_chat_mnCancel -> {
                val presenter = fragment.presenter
                val database = presenter.chatCoordinator.chatInteractor.chatRepository.chatStorage
                // deleteMessage already yields a Completable here, so unlike retry no
                // ignoreElement step is needed before scheduling.
                val completable = database.deleteMessage(messageId)
                    .subscribeOnIo()
                    .observeOnUi()
                val observer = CallbackCompletableObserver(Consumer(StartCancelMessageErrorHandler(presenter)), DeleteMessageInView(presenter, messageId))
                completable.subscribe(observer)
                presenter.disposeLater(observer)
            }

            else -> {
                // Any item id other than the six handled ones throws IllegalStateException instead
                // of being ignored.
                error("Unexpected menu item id $item")
            }
        }
        // Every handled item returns true, which marks the click as consumed.
        return true
    }
}
