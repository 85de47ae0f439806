/*
 * Implements AuthView as a Moxy view state. Each call is wrapped in a command, given to the
 * command queue, forwarded to every attached view and then reported back to the queue. The
 * strategy of the queue decides what is kept: setModesAvailable keeps only its latest call so it
 * can be replayed to views that attach later, while the other commands run once. If no view is
 * attached, a command stays queued and is applied when a view attaches.
 */
package ru.brirolor.auth.presentation.auth

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.presentation.Screens

internal class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {
    override fun setModesAvailable(isLoginEmailOn: Boolean, isLoginPhoneOn: Boolean, isHelpOn: Boolean) {
        val command = SetModesAvailableCommand(isLoginEmailOn, isLoginPhoneOn, isHelpOn)
        // beforeApply comes first so the command is stored by its strategy even when no view is
        // present, and AddToEndSingleStrategy removes any earlier setModesAvailable with the same
        // tag.
        viewCommands.beforeApply(command)

        // When no view is attached the method stops here and leaves the command queued for the
        // next view that attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setModesAvailable(isLoginEmailOn, isLoginPhoneOn, isHelpOn)
        }

        // afterApply lets the strategy drop a one-time command after delivery, but under this
        // strategy the command stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same sequence as setModesAvailable, but under OneExecutionStateStrategy the
     * command is removed after delivery, so the help callback fires once per click.
     */
    override fun onHelpClicked(callback: AuthHelpCallback?) {
        val command = OnHelpClickedCommand(callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onHelpClicked(callback)
        }

        viewCommands.afterApply(command)
    }

    /**
     * navigateTo, showMessage, hideKeyboard, newRootScreen and navigateReplaceTo are inherited
     * from BaseView and follow the same one-time pattern.
     */
    override fun navigateTo(screens: Screens, data: Any?) {
        val command = NavigateToCommand(screens, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.navigateTo(screens, data)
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

    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, data) }
        viewCommands.afterApply(command)
    }

    /**
     * The queue uses the tag and strategy class given here to match, keep or drop commands, and
     * the arguments are stored so the call can be replayed later.
     */
    inner class SetModesAvailableCommand(val isLoginEmailOn: Boolean, val isLoginPhoneOn: Boolean, val isHelpOn: Boolean) :
        ViewCommand<AuthView>("setModesAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setModesAvailable(isLoginEmailOn, isLoginPhoneOn, isHelpOn)
        }
    }

    inner class OnHelpClickedCommand(val helpCallback: AuthHelpCallback?) : ViewCommand<AuthView>(
        "onHelpClicked",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AuthView) {
            view.onHelpClicked(helpCallback)
        }
    }

    /**
     * screen and data are held until delivery, so a navigation issued while no view is attached
     * still happens once a view attaches.
     */
    inner class NavigateToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<AuthView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.navigateTo(screen, data)
        }
    }

    inner class ShowMessageCommand(val messageRes: Int) :
        ViewCommand<AuthView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showMessage(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<AuthView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.hideKeyboard()
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<AuthView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.newRootScreen(screen)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<AuthView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.navigateReplaceTo(screen, data)
        }
    }
}
