/*
 * Stands between TotpRefusePresenter and any attached TotpRefuseView, turning each view call into
 * a command object so that a call made while no view is attached is not lost. Every method follows
 * the same order: record the command with beforeApply, stop if no view is attached, otherwise
 * forward the call to each attached view, then call afterApply. With OneExecutionStateStrategy a
 * command stays queued only until it has run once. A call made during a rotation therefore runs
 * exactly once, on the next view that attaches.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.presentation.Screens

class `TotpRefuseView$$State` : MvpViewState<TotpRefuseView>(), TotpRefuseView {
    override fun navigateTo(screen: Screens, data: Any?) {
        val command: ViewCommand<TotpRefuseView> = NavigateToCommand(screen, data)
        // The command is queued before the view check, so the early return below leaves it waiting
        // to be replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.navigateTo(screen, data)
        }
        // Removes the command from the queue now that it has run, so a later attach does not
        // navigate a second time.
        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command: ViewCommand<TotpRefuseView> = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.navigateReplaceTo(screen, data)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessageCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showMessage(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.newRootScreen(screen) }
        viewCommands.afterApply(command)
    }

    /**
     * Captures the arguments so that apply can repeat the call later on whichever view is attached
     * at replay time.
     */
    inner class NavigateToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<TotpRefuseView>(
            "navigateTo", OneExecutionStateStrategy::class.java
        ) {
        public override fun apply(view: TotpRefuseView) {
            view.navigateTo(screen, data)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<TotpRefuseView>(
            "navigateReplaceTo", OneExecutionStateStrategy::class.java
        ) {
        public override fun apply(view: TotpRefuseView) {
            view.navigateReplaceTo(screen, data)
        }
    }

    inner class ShowMessageCommand(val messageRes: Int) :
        ViewCommand<TotpRefuseView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpRefuseView) {
            view.showMessage(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<TotpRefuseView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpRefuseView) {
            view.hideKeyboard()
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpRefuseView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpRefuseView) {
            view.newRootScreen(screen)
        }
    }
}
