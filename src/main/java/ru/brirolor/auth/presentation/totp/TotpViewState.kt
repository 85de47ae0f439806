/*
 * Acts as the presenter's viewState, recording each TotpView call as a command before passing it
 * to the views. Each override builds a command and hands it to viewCommands.beforeApply, so that
 * command's strategy decides whether to keep it. It then returns early if no view is attached;
 * otherwise it calls every attached view and then afterApply. When a view attaches later, Moxy
 * replays the kept commands through their apply methods, so each command class must call the same
 * view method with the same arguments as its override.
 */
package ru.brirolor.auth.presentation.totp

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.presentation.Screens

internal class `TotpView$$State` : MvpViewState<TotpView>(),
    TotpView {

    /**
     * Navigation commands use OneExecutionStateStrategy, so a call made while no view is attached
     * is held and delivered once when one attaches.
     */
    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        // This must come before the early return so the command is queued even without a view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.navigateReplaceTo(screen, data)

        // Lets the strategy drop a one-shot command once it has reached the views.
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: Screens, data: Any?) {
        val command = NavigateToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.navigateTo(screen, data)

        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.newRootScreen(screen)

        viewCommands.afterApply(command)
    }

    /**
     * The error is one-shot: it is shown once and dropped, not replayed on reattach.
     */
    override fun setError(title: Int, message: Int) {
        val command = SetErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.setError(title, message)

        viewCommands.afterApply(command)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // AddToEndSingleStrategy removes the earlier queued command of the same kind before adding
        // this one, so only the latest visibility survives; true then false replays just false.
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.setLoadingVisible(visible)

        viewCommands.afterApply(command)
    }

    override fun setPushExpirationTime(seconds: Long) {
        // Only the newest seconds value is kept, so a reattached view shows the last value sent
        // rather than each earlier one.
        val command = SetPushExpirationTimeCommand(seconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.setPushExpirationTime(seconds)

        viewCommands.afterApply(command)
    }

    override fun setPushExpirationTimerVisible(visible: Boolean) {
        val command = SetPushExpirationTimerVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.setPushExpirationTimerVisible(visible)

        viewCommands.afterApply(command)
    }

    override fun setRepeatPushVisible(visible: Boolean) {
        val command = SetRepeatPushVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.setRepeatPushVisible(visible)

        viewCommands.afterApply(command)
    }

    /**
     * showMessage and hideKeyboard come from BaseView and are one-shot commands.
     */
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

    /**
     * Each inner command stores the arguments of one call and repeats that call in apply when Moxy
     * replays the queue.
     */
    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpView>(
            "newRootScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.newRootScreen(screen)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<TotpView>(
            "navigateReplaceTo",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.navigateReplaceTo(screen, data)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<TotpView>(
            "navigateTo",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.navigateTo(screen, data)
        }
    }

    inner class SetLoadingVisibleCommand(val value: Boolean) :
        ViewCommand<TotpView>(
            "setLoadingVisible",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.setLoadingVisible(value)
        }
    }

    inner class SetPushExpirationTimeCommand(val seconds: Long) :
        ViewCommand<TotpView>(
            "setPushExpirationTime",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.setPushExpirationTime(seconds)
        }
    }

    inner class SetPushExpirationTimerVisibleCommand(val value: Boolean) :
        ViewCommand<TotpView>(
            "setPushExpirationTimerVisible",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.setPushExpirationTimerVisible(value)
        }
    }

    inner class SetRepeatPushVisibleCommand(val value: Boolean) :
        ViewCommand<TotpView>(
            "setRepeatPushVisible",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.setRepeatPushVisible(value)
        }
    }

    /**
     * The fields keep the dialog's string resource ids in the same title, message order that
     * setError expects.
     */
    inner class SetErrorCommand(val titleId: Int, val messageId: Int) :
        ViewCommand<TotpView>(
            "setError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: TotpView) {
            view.setError(titleId, messageId)
        }
    }

    inner class ShowMessageCommand(val messageRes: Int) :
        ViewCommand<TotpView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpView) {
            view.showMessage(messageRes)
        }
    }

    /**
     * Takes no arguments; replaying it just calls hideKeyboard once.
     */
    inner class HideKeyboardCommand :
        ViewCommand<TotpView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpView) {
            view.hideKeyboard()
        }
    }
}
