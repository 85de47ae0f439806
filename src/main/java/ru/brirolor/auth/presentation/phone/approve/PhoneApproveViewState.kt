/*
 * Buffers and replays calls on PhoneApproveView through Moxy's view state, so a presenter can talk
 * to the screen whether or not a view is attached. Each override wraps its arguments in a matching
 * ViewCommand and hands it to viewCommands.beforeApply so the strategy can queue it. It then
 * forwards the call to every attached view and calls afterApply. When no view is attached, the
 * method returns before afterApply, and the command stays queued for the next attach. The set*
 * methods other than setError use AddToEndSingleStrategy, so only their latest value is replayed.
 * Navigation, messages, setError, the keyboard and the dialog use OneExecutionStateStrategy.
 */
package ru.brirolor.auth.presentation.phone.approve

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

/**
 * Implements the view interface itself, so a presenter can call its viewState exactly like a view.
 * The views collection holds whatever views are currently attached, and there can be more than
 * one.
 */
class `PhoneApproveView$$State` : MvpViewState<PhoneApproveView>(), PhoneApproveView {
    override fun hideKeyboard() {
        // Unlike most commands here, this one gets its tag and strategy from constructor arguments
        // rather than having them fixed in the command class.
        val command = HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy::class.java)
        // beforeApply has to run before the early return below, because it is what records the
        // command. Without it, a call made while the screen is detached would be lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideKeyboard()
        }
        // afterApply lets the strategy clean up after a real delivery. For a one-execution command
        // it drops the command from the queue, so it is reached only when at least one view was
        // called.
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: ru.brirolor.auth.presentation.Screens, data: Any?) {
        val command = NavigateToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateTo(screen, data)
        }
        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: ru.brirolor.auth.presentation.Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.newRootScreen(screen)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null resId is queued like any other value. Under AddToEndSingleStrategy a later null
     * replaces an earlier error id, so a reattached view is replayed null rather than the old
     * error.
     */
    override fun setCodeError(resId: Int?) {
        val command = SetCodeErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCodeError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun setCodeMaxLength(maxLength: Int) {
        val command = SetCodeMaxLengthCommand(maxLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCodeMaxLength(maxLength)
        }
        viewCommands.afterApply(command)
    }

    override fun setDescriptionPhoneNumber(phone: String) {
        val command = SetDescriptionPhoneNumberCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDescriptionPhoneNumber(phone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setError is one-execution even though setCodeError persists. An AuthError issued while
     * detached is delivered once on the next attach and then discarded.
     */
    override fun setError(authError: ru.brirolor.auth.presentation.login.AuthError) {
        val command = SetErrorCommand(authError)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setError(authError)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoadingVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setRepeatCodeVisible(visible: Boolean) {
        val command = SetRepeatCodeVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRepeatCodeVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Countdown ticks replace one another in the queue. For example, if
     * setRepeatCountdownTime("30") and then setRepeatCountdownTime("29") arrive while detached,
     * only "29" is applied when a view attaches.
     */
    override fun setRepeatCountdownTime(time: String) {
        val command = SetRepeatCountdownTimeCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRepeatCountdownTime(time)
        }
        viewCommands.afterApply(command)
    }

    override fun setRepeatCountdownVisible(visible: Boolean) {
        val command = SetRepeatCountdownVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRepeatCountdownVisible(visible)
        }
        viewCommands.afterApply(command)
    }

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

    override fun showUnsupportedFactorDialog() {
        // Like the other one-shot commands, the dialog call uses OneExecutionStateStrategy. It is
        // therefore dropped once shown and does not reappear on reattach.
        val command = ShowUnsupportedFactorDialogCommand("showUnsupportedFactorDialog", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFactorDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same sequence as the other overrides, written with forEach. Both navigation
     * variants carry the screen plus an untyped data payload, which is replayed unchanged.
     */
    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, data) }
        viewCommands.afterApply(command)
    }

    /**
     * When a view attaches, Moxy calls apply on each queued command in order. Every command class
     * therefore just re-invokes its view method with the arguments it stored.
     */
    inner class HideKeyboardCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<PhoneApproveView>(tag, strategy) {
        override fun apply(view: PhoneApproveView) {
            view.hideKeyboard()
        }
    }

    /**
     * Navigation commands are one-execution, so a view that has already handled the call is not
     * navigated a second time when it reattaches.
     */
    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<PhoneApproveView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.newRootScreen(screen)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<PhoneApproveView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.navigateTo(screen, data)
        }
    }

    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<PhoneApproveView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.showMessage(resId)
        }
    }

    inner class ShowUnsupportedFactorDialogCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<PhoneApproveView>(tag, strategy) {
        override fun apply(view: PhoneApproveView) {
            view.showUnsupportedFactorDialog()
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this same type before adding
     * the new one. The queue therefore holds at most one phone description.
     */
    inner class SetDescriptionPhoneNumberCommand(val phone: String) :
        ViewCommand<PhoneApproveView>("setDescriptionPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setDescriptionPhoneNumber(phone)
        }
    }

    inner class SetRepeatCountdownVisibleCommand(val value: Boolean) :
        ViewCommand<PhoneApproveView>("setRepeatCountdownVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setRepeatCountdownVisible(value)
        }
    }

    inner class SetRepeatCountdownTimeCommand(val value: String) :
        ViewCommand<PhoneApproveView>("setRepeatCountdownTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setRepeatCountdownTime(value)
        }
    }

    inner class SetRepeatCodeVisibleCommand(val value: Boolean) :
        ViewCommand<PhoneApproveView>("setRepeatCodeVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setRepeatCodeVisible(value)
        }
    }

    inner class SetCodeMaxLengthCommand(val value: Int) :
        ViewCommand<PhoneApproveView>("setCodeMaxLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setCodeMaxLength(value)
        }
    }

    inner class SetLoadingVisibleCommand(val value: Boolean) :
        ViewCommand<PhoneApproveView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setLoadingVisible(value)
        }
    }

    inner class SetCodeErrorCommand(val resId: Int?) :
        ViewCommand<PhoneApproveView>("setCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setCodeError(resId)
        }
    }

    inner class SetErrorCommand(val authError: AuthError) :
        ViewCommand<PhoneApproveView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setError(authError)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<PhoneApproveView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.navigateReplaceTo(screen, data)
        }
    }
}
