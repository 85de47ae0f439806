/*
 * Gives Moxy a new ConfirmationView$$State each time it asks for this presenter's view state.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ConfirmationView$$State`()
    }
}
