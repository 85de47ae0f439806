/*
 * Leaves edit or reply mode without sending. It clears the presenter's modify state and puts text
 * back into the input.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

class CancelModifyClickListener(
    private val fragment: ChatFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment.presenter) {
            // Edit restores the original message text, Reply keeps what was typed, and None clears
            // the input. A null result becomes an empty string.
            val text = when (modifyMode) {
                ChatModifyMode.None ->
                    ""

                ChatModifyMode.Edit ->
                    modifyMessageOrigin

                ChatModifyMode.Reply ->
                    message
            }.orEmpty()

            modifyMode = ChatModifyMode.None
            modifyMessageId = null
            modifyMessageOrigin = null

            viewState.setMessageText(text)
            viewState.setModifyActionAvailable(false)
        }
    }
}
