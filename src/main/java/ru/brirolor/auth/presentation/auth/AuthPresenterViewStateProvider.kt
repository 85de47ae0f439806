/*
 * Gives Moxy a new AuthView$$State as the view state for AuthPresenter.
 */
package ru.brirolor.auth.presentation.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `AuthView$$State`()
}
