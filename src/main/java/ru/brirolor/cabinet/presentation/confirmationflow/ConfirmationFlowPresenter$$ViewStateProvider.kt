/*
 * Gives Moxy a new ConfirmationFlowView view state for the presenter, so commands issued while no
 * view is attached are held.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmationFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ConfirmationFlowView$$State`()
    }
}
