/*
 * Sends the typed message on click, choosing send, edit or reply by the presenter's modify mode.
 * It subscribes to the resulting Completable so that errors reach SendMessageErrorHandler.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

import io.reactivex.internal.observers.CallbackCompletableObserver

import io.reactivex.functions.Consumer

class SendMessageClickListener(
    private val fragment: ChatFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment.presenter) {
            // With no message set, the click does nothing.
            val message = message ?: return@with

            when (modifyMode) {
                ChatModifyMode.None ->
                    chatCoordinator.sendMessage(message)
                        .observeOnUi()
                        .doOnComplete {
                            // A plain send clears the input, while edit and reply instead leave
                            // modify mode.
                            ClearMessageInputAction(this).run()
                        }

                // Edit and Reply need modifyMessageId set. If it is null, the !! throws before any
                // request is made.
                ChatModifyMode.Edit ->
                    chatCoordinator.editMessage(
                        modifyMessageId!!,
                        message
                    )
                        .observeOnUi()
                        .doOnComplete {
                            LeaveModifyModeAction(this).run()
                        }

                ChatModifyMode.Reply ->
                    chatCoordinator.replyMessage(
                        modifyMessageId!!,
                        message
                    )
                        .observeOnUi()
                        .doOnComplete {
                            LeaveModifyModeAction(this).run()
                        }
            }.subscribeWith(
                CallbackCompletableObserver(
                    Consumer(
                        SendMessageErrorHandler(this)
                    ),
                    NoOpCompletionAction()
                )
            ).also {
                // The subscription is handed to disposeLater instead of being dropped.
                disposeLater(it)
            }
        }
    }
}
