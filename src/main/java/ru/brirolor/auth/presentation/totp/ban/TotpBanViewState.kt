/*
 * Moxy view state for the ban screen. Each TotpBanView call becomes a ViewCommand that is recorded
 * in viewCommands, forwarded to every attached view, and replayed to views that attach later
 * according to its strategy. Navigation and other one-off actions use OneExecutionStateStrategy,
 * while the button state and countdown use AddToEndSingleStrategy, so a recreated view sees only
 * current values.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.presentation.Screens

internal class `TotpBanView$$State` : MvpViewState<TotpBanView>(), TotpBanView {

    /**
     * Every method follows the same pattern. The command is recorded before views are checked, so
     * with no view attached it stays queued for the next attach. afterApply runs only after
     * attached views have received the call.
     */
    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.navigateReplaceTo(screen, data)
        }

        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: Screens, data: Any?) {
        val command = NavigateToCommand(screen, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.navigateTo(screen, data)
        }

        viewCommands.afterApply(command)
    }

    override fun setBanExpiredTime(seconds: Long) {
        val command = SetBanExpiredTimeCommand(seconds)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setBanExpiredTime(seconds)
        }

        viewCommands.afterApply(command)
    }

    override fun setEnterEnabled(enabled: Boolean) {
        val command = SetEnterEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setEnterEnabled(enabled)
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
     * One-shot navigation: it is delivered once, waits in the queue if no view is attached, and is
     * dropped after being applied.
     */
    inner class NavigateReplaceToCommand(
        val screen: Screens,
        val data: Any?,
    ) : ViewCommand<TotpBanView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TotpBanView) {
            view.navigateReplaceTo(screen, data)
        }
    }

    inner class NavigateToCommand(
        val screen: Screens,
        val data: Any?,
    ) : ViewCommand<TotpBanView>("navigateTo", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TotpBanView) {
            view.navigateTo(screen, data)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest setEnterEnabled in the queue, so a re-attached
     * view gets the current button state rather than its history.
     */
    inner class SetEnterEnabledCommand(
        val enabled: Boolean,
    ) : ViewCommand<TotpBanView>("setEnterEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TotpBanView) {
            view.setEnterEnabled(enabled)
        }
    }

    /**
     * Only the newest countdown value is kept. After ticks 90, 89 and 88, a re-attached view
     * receives just 88.
     */
    inner class SetBanExpiredTimeCommand(
        val seconds: Long,
    ) : ViewCommand<TotpBanView>("setBanExpiredTime", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TotpBanView) {
            view.setBanExpiredTime(seconds)
        }
    }

    /**
     * Messages, keyboard hiding and root-screen changes are also one-shot, so a re-attached view
     * does not repeat them.
     */
    inner class ShowMessageCommand(val messageRes: Int) :
        ViewCommand<TotpBanView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpBanView) {
            view.showMessage(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<TotpBanView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpBanView) {
            view.hideKeyboard()
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpBanView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpBanView) {
            view.newRootScreen(screen)
        }
    }
}
