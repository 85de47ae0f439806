/*
 * Supplies Moxy with a fresh ChangingView$$State whenever the presenter's view state is requested.
 */
package ru.brirolor.cabinet.presentation.changing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChangingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChangingView$$State`()
    }
}
