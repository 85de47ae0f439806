/*
 * Scrolls the chat to the bottom through the presenter's view state, using the Bottom strategy.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

class ScrollBottomClickListener(
    private val fragment: ChatFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment.presenter) {
            viewState.scrollChatBottom(ChatScrollStrategy.Bottom)
        }
    }
}
