/*
 * Moxy view state for ConfirmationFlowView. Each view method wraps its arguments in a command,
 * records it in the queue, calls every attached view directly, and then tells the queue the
 * command was applied. All three commands use the one-execution strategy, so a command issued with
 * no view attached is held and run once on the next attach.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.cabinet.presentation.CabinetScreen

/**
 * Вью-стейт для [ConfirmationFlowView]
 */
class `ConfirmationFlowView$$State` : MvpViewState<ConfirmationFlowView>(), ConfirmationFlowView {

    override fun navigateTo(screen: CabinetScreen) {
        val command = NavigateToCommand(screen)
        // The command is recorded before the view check, so it is kept when no view is attached;
        // afterApply is skipped in that case, so it stays queued.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        // Attached views are called directly; apply is used only when queued commands are replayed
        // to a newly attached view.
        views.forEach { view ->
            view.navigateTo(screen)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(msgId: Int) {
        val command = ShowMessageCommand(msgId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessage(msgId)
        }
        viewCommands.afterApply(command)
    }

    inner class NavigateToCommand(val screen: CabinetScreen) :
        ViewCommand<ConfirmationFlowView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmationFlowView) {
            view.navigateTo(screen)
        }
    }

    /**
     * resId holds the same value that was passed to showMessage as msgId.
     */
    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<ConfirmationFlowView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmationFlowView) {
            view.showMessage(resId)
        }
    }

    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateBack() }

        viewCommands.afterApply(command)
    }

    inner class NavigateBackCommand : ViewCommand<ConfirmationFlowView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmationFlowView) {
            mvpView.navigateBack()
        }
    }
}
