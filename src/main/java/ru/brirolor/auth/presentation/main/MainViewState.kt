/*
 * Moxy view state for MainView: each call becomes a command that is queued, then forwarded to
 * every attached view. Commands still in the queue are replayed to views that attach later.
 */
package ru.brirolor.auth.presentation.main

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.config.AuthCallback

internal class `MainView$$State` : MvpViewState<MainView>(), MainView {

    override fun onAuthorizationSuccess(callback: AuthCallback?) {
        val command = OnAuthorizationSuccessCommand(callback)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped, so a view
        // that attaches later still receives the success callback.
        if (hasNotView()) return

        views.forEach {
            it.onAuthorizationSuccess(callback)
        }
        viewCommands.afterApply(command)
    }

    inner class OnAuthorizationSuccessCommand(val callback: AuthCallback?) :
        ViewCommand<MainView>("onAuthorizationSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onAuthorizationSuccess(callback)
        }
    }
}
