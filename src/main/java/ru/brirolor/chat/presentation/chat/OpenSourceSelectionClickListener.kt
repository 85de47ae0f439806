/*
 * Asks the presenter's view state to open the source selection dialog on click.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

class OpenSourceSelectionClickListener(
    private val fragment: ChatFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment.presenter) {
            viewState.openSourceSelectionDialog()
        }
    }
}
