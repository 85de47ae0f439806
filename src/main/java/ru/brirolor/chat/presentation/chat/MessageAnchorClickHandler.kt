/*
 * Handles a tap on a message anchor by passing the message id and a selection handler to the
 * presenter's processChatMessage. The handler is chosen by the kind of message.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

class MessageAnchorClickHandler(
    private val fragment: ChatFragment
) : (ChatEntityModel.Message, View) -> Unit {

    override fun invoke(entity: ChatEntityModel.Message, anchor: View) {
        with(fragment.presenter) {
            when (entity) {
                is ChatEntityModel.Text -> {
                    val messageId = entity.id

                    processChatMessage(messageId,
                        SelectTextMessageHandler(this, messageId, anchor)
                    )
                }

                is ChatEntityModel.File -> {
                    val messageId = entity.id

                    // File messages that are still loading are ignored. Other message kinds match
                    // no branch and do nothing.
                    if (!entity.isLoading) {
                        processChatMessage(messageId,
                            SelectFileMessageHandler(this, messageId, anchor)
                        )
                    }
                }
            }
        }
    }
}
