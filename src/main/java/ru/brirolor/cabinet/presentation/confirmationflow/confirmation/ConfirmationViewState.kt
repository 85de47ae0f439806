/*
 * Stands between the presenter and any attached ConfirmationView. Each call becomes a ViewCommand
 * that is offered to the command queue, forwarded to every attached view and then reported back to
 * the queue. AddToEndSingleStrategy keeps only the newest command per tag, so a view that attaches
 * later is restored to the last state. OneExecutionStateStrategy drops a command once it has run.
 * When no view is attached, forwarding is skipped and the queued command waits for the next
 * attach.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationTypeParcelable
import ru.brirolor.cabinet.presentation.CabinetScreen

class `ConfirmationView$$State` : MvpViewState<ConfirmationView>(), ConfirmationView {
    override fun setData(method: ConfirmationTypeParcelable, parentFlow: ConfirmationParentFlow) {
        val command = SetDataCommand(method, parentFlow)
        // beforeApply has to run before the view check, so the command is queued even when nothing
        // is attached.
        viewCommands.beforeApply(command)

        // Returning early skips afterApply as well, which leaves the command in the queue for
        // replay once a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setData(method, parentFlow)
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    /**
     * Only the last value survives in the queue: true and then false sent while detached restores
     * false.
     */
    override fun setConfirmProgress(isProgressVisible: Boolean) {
        val command = SetConfirmProgressCommand(isProgressVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setConfirmProgress(isProgressVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun handleWrongFormat(method: ConfirmationTypeParcelable) {
        val command = HandleWrongFormatCommand(method)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.handleWrongFormat(method)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from handleWrongFormat's, so both commands can sit in the queue together and
     * both replay on attach.
     */
    override fun handleWrongSecret(method: ConfirmationTypeParcelable) {
        val command = HandleWrongSecretCommand(method)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.handleWrongSecret(method)
        }

        viewCommands.afterApply(command)
    }

    override fun handleTooManyIncorrectAttempts(method: ConfirmationTypeParcelable) {
        val command = HandleTooManyIncorrectAttemptsCommand(method)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.handleTooManyIncorrectAttempts(method)
        }

        viewCommands.afterApply(command)
    }

    override fun setTryAgainTimer() {
        // Unlike most commands here, tag and strategy are passed in at construction; this call
        // supplies the same name-as-tag and AddToEndSingleStrategy pairing that the others
        // hard-code.
        val command = SetTryAgainTimerCommand("setTryAgainTimer", AddToEndSingleStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTryAgainTimer()
        }

        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        // Under AddToEndSingleStrategy the close command stays queued, so a view that attaches
        // afterwards is also told to close.
        val command = CloseScreenCommand("closeScreen", AddToEndSingleStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method uses OneExecutionStateStrategy instead. A message sent while detached is shown
     * once on the next attach and is not repeated on later reattaches.
     */
    override fun showMessage(resId: Int) {
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class HandleWrongSecretCommand(val method: ConfirmationTypeParcelable) :
        ViewCommand<ConfirmationView>("handleWrongSecret", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.handleWrongSecret(method)
        }
    }

    inner class HandleTooManyIncorrectAttemptsCommand(val method: ConfirmationTypeParcelable) :
        ViewCommand<ConfirmationView>("handleTooManyIncorrectAttempts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.handleTooManyIncorrectAttempts(method)
        }
    }

    /**
     * Holds the resource id unchanged and hands it to the view when the queue replays the command.
     */
    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<ConfirmationView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.showMessage(resId)
        }
    }

    inner class SetDataCommand(val method: ConfirmationTypeParcelable, val parentFlow: ConfirmationParentFlow) :
        ViewCommand<ConfirmationView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.setData(method, parentFlow)
        }
    }

    /**
     * Carries no data; its tag and strategy come entirely from the caller.
     */
    inner class CloseScreenCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ConfirmationView>(tag, strategy) {
        override fun apply(view: ConfirmationView) { view.closeScreen() }
    }

    inner class SetTryAgainTimerCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ConfirmationView>(tag, strategy) {
        override fun apply(view: ConfirmationView) { view.setTryAgainTimer() }
    }

    inner class HandleWrongFormatCommand(val method: ConfirmationTypeParcelable) :
        ViewCommand<ConfirmationView>("handleWrongFormat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmationView) { view.handleWrongFormat(method) }
    }

    inner class SetConfirmProgressCommand(val isProgressVisible: Boolean) :
        ViewCommand<ConfirmationView>("setConfirmProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmationView) { view.setConfirmProgress(isProgressVisible) }
    }

    /**
     * Follows the same queue-then-forward order in a shorter form; the one-shot strategy keeps a
     * navigation from repeating on reattach.
     */
    override fun navigateTo(screen: CabinetScreen) {
        val command = NavigateToCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateTo(screen) }

        viewCommands.afterApply(command)
    }

    inner class NavigateToCommand(val screen: CabinetScreen) :
        ViewCommand<ConfirmationView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmationView) {
            mvpView.navigateTo(screen)
        }
    }

    /**
     * Each call builds a new command, so two back requests made while detached are both queued and
     * each runs once.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateBack() }

        viewCommands.afterApply(command)
    }

    /**
     * Holds no state; applying it only forwards the back request to the given view.
     */
    inner class NavigateBackCommand : ViewCommand<ConfirmationView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmationView) {
            mvpView.navigateBack()
        }
    }
}
