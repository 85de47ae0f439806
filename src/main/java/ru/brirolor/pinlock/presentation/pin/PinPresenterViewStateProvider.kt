/*
 * Supplies a new `PinView$$State` object whenever Moxy asks for the presenter's view state.
 */
package ru.brirolor.pinlock.presentation.pin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PinPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PinView$$State`()
}
