/*
 * Supplies the presenter's view state, so view calls become replayable RestorePasswordView$$State
 * commands.
 */
package ru.brirolor.auth.presentation.restore

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestorePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RestorePasswordView$$State`()
}
