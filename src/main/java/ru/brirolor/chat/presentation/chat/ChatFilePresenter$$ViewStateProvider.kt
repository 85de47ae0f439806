/*
 * Moxy asks this provider for ChatFilePresenter's view state and gets a new, empty command queue
 * each time.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** A fresh ChatFileView$$State for each presenter. */
class `ChatFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChatFileView$$State`()
}
