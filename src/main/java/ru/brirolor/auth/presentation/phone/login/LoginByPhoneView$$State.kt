/*
 * Records every LoginByPhoneView call as a command so Moxy can replay view state. Each method
 * wraps its arguments in a ViewCommand and lets the queue's strategy place it. It then forwards
 * the call to every attached view and lets the strategy act again. AddToEndSingle commands keep
 * only the latest call per method, so a view that attaches again gets the last loading, field
 * error and button state. OneExecution commands, such as navigation and messages, run once and are
 * not replayed.
 */
package ru.brirolor.auth.presentation.phone.login

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

class `LoginByPhoneView$$State` : MvpViewState<LoginByPhoneView>(), LoginByPhoneView {

    override fun navigateTo(screen: Screens, data: Any?) {
        val command = NavigateToCommand(screen, data)
        // beforeApply comes first so the command is queued even when no view is attached, and it
        // is applied when one attaches.
        viewCommands.beforeApply(command)
        // With no view the method stops after queuing, and afterApply is skipped, so the command
        // stays pending.
        if (hasNotView()) return

        views.forEach { it.navigateTo(screen, data) }
        // After delivery the strategy may drop the command; for OneExecution this stops navigation
        // from running again when a view attaches again.
        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int) {
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showMessage(resId) }
        viewCommands.afterApply(command)
    }

    override fun setAuthoriseEnabled(enabled: Boolean) {
        val command = SetAuthoriseEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setAuthoriseEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setLoadingVisible(visible) }
        viewCommands.afterApply(command)
    }

    override fun setError(error: AuthError) {
        val command = SetErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * A null resId is queued like any other value, so it replaces an earlier field error and
     * clears it on replay.
     */
    override fun showPhoneError(resId: Int?) {
        val command = ShowPhoneErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPhoneError(resId) }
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

    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, data) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps the call's arguments and calls the same view method in apply, which
     * Moxy uses when it replays the queue to a view.
     */
    inner class ShowMessageCommand(val resId: Int)
        : ViewCommand<LoginByPhoneView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginByPhoneView) {
            view.showMessage(resId)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val data: Any?)
        : ViewCommand<LoginByPhoneView>("navigateTo", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginByPhoneView) {
            view.navigateTo(screen, data)
        }
    }

    /**
     * Under AddToEndSingle a newer command of this kind replaces the queued one, so only the last
     * enabled value is kept.
     */
    inner class SetAuthoriseEnabledCommand(val value: Boolean)
        : ViewCommand<LoginByPhoneView>("setAuthoriseEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoginByPhoneView) {
            view.setAuthoriseEnabled(value)
        }
    }

    /**
     * Both showing and hiding land here, so the command replayed last tells a returning view
     * whether a request is still running.
     */
    inner class SetLoadingVisibleCommand(val value: Boolean)
        : ViewCommand<LoginByPhoneView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoginByPhoneView) {
            view.setLoadingVisible(value)
        }
    }

    inner class ShowPhoneErrorCommand(@field:StringRes val resId: Int?)
        : ViewCommand<LoginByPhoneView>("showPhoneError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LoginByPhoneView) {
            view.showPhoneError(resId)
        }
    }

    /**
     * OneExecution, matching the interface's override, so a failure shows once and is not shown
     * again when a view attaches later.
     */
    inner class SetErrorCommand(val authError: AuthError)
        : ViewCommand<LoginByPhoneView>("setError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LoginByPhoneView) {
            view.setError(authError)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<LoginByPhoneView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPhoneView) {
            view.hideKeyboard()
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<LoginByPhoneView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPhoneView) {
            view.newRootScreen(screen)
        }
    }

    /**
     * Like navigateTo and newRootScreen, this runs once; replaying it would replace the screen a
     * second time.
     */
    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<LoginByPhoneView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPhoneView) {
            view.navigateReplaceTo(screen, data)
        }
    }
}
