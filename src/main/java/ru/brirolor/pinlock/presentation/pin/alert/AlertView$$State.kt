/*
 * Forwards each AlertView call to every attached view and also records it as a command in
 * viewCommands, so the command's strategy decides what views attached later receive. logout is
 * tagged with the one-execution strategy. setProgress uses add-to-end-single, which keeps only the
 * latest loading flag.
 */
package ru.brirolor.pinlock.presentation.pin.alert

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

internal class `AlertView$$State` : MvpViewState<AlertView>(), AlertView {

    override fun logout() {
        val command = LogoutCommand("logout", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        // With no view attached the method returns after beforeApply has recorded the command, and
        // afterApply is skipped.
        if (hasNotView()) return
        views.forEach { it.logout() }
        viewCommands.afterApply(command)
    }

    override fun setProgress(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setProgress(loading) }
        viewCommands.afterApply(command)
    }

    inner class LogoutCommand(tag: String, strategyType: Class<out StateStrategy?>?) : ViewCommand<AlertView>(tag, strategyType) {
        override fun apply(view: AlertView) {
            view.logout()
        }
    }

    inner class SetProgressCommand(@JvmField val visible: Boolean) :
            ViewCommand<AlertView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AlertView) {
            view.setProgress(visible)
        }
    }
}
