/*
 * Records and forwards every PinView call, so the presenter can talk to the PIN screen whether or
 * not one is attached. Each public method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply, whose strategy queues it. If views are attached, the method then calls
 * the same method on each of them and passes the command to afterApply, so the strategy can drop
 * or keep it. With no view, the method returns after queuing, and Moxy later replays the queue on
 * attach through each command's apply.
 */
package ru.brirolor.pinlock.presentation.pin

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `PinView$$State` : MvpViewState<PinView>(), PinView {

    /**
     * Takes its tag and strategy from the caller. navigateBack passes a one-shot strategy, so a
     * back request made while detached fires once on the next attach.
     */
    inner class NavigateBackCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.navigateBack()
        }
    }

    inner class NavigateHomeCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.navigateHome()
        }
    }

    inner class OnPinAuthorizationSucceedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.onPinAuthorizationSucceed()
        }
    }

    /**
     * Fixes its tag and AddToEndSingle strategy in the constructor, so each new value replaces the
     * previous one in the queue and only the latest is replayed.
     */
    inner class SetBackNavigationAvailableCommand(val value: Boolean) :
        ViewCommand<PinView>("setBackNavigationAvailable", AddToEndSingleStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setBackNavigationAvailable(value)
        }
    }

    /**
     * Tagged but one-shot, so the value is not kept for later attaches; PinPresenter re-sends its
     * own flag in attachView to make up for this.
     */
    inner class SetBiometricActiveCommand(val value: Boolean) :
        ViewCommand<PinView>("setBiometricActive", OneExecutionStateStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setBiometricActive(value)
        }
    }

    inner class SetForgotAvailableCommand(val value: Boolean) :
        ViewCommand<PinView>("setForgotAvailable", AddToEndSingleStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setForgotAvailable(value)
        }
    }

    inner class SetTitleCommand(val resId: Int) :
        ViewCommand<PinView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setTitle(resId)
        }
    }

    inner class SetPinLengthCommand(val value: Int) :
        ViewCommand<PinView>("setPinLength", AddToEndSingleStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setPinLength(value)
        }
    }

    /**
     * One-shot, so unlike length and title, a pin value is not replayed on later reattaches.
     */
    inner class SetPinValueCommand(val value: String) :
        ViewCommand<PinView>("setPinValue", OneExecutionStateStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setPinValue(value)
        }
    }

    inner class UnsetPinValueCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.unsetPinValue()
        }
    }

    /**
     * Stores both flags, so a replayed call repeats the same animate and vibrate choice.
     */
    inner class SetPinWrongCommand(val animate: Boolean, val vibrate: Boolean) :
        ViewCommand<PinView>("setPinWrong", OneExecutionStateStrategy::class.java) {

        override fun apply(viewTarget: PinView) {
            viewTarget.setPinWrong(animate, vibrate)
        }
    }

    inner class ShowBiometricConfigurationPromptCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.showBiometricConfigurationPrompt()
        }
    }

    inner class ShowBiometricDisabledPromptCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.showBiometricDisabledPrompt()
        }
    }

    inner class ShowPinAttemptsExceedPromptCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<PinView>(tag, strategy) {

        override fun apply(viewTarget: PinView) {
            viewTarget.showPinAttemptsExceedPrompt()
        }
    }

    override fun navigateBack() {
        val command = NavigateBackCommand("navigateBack", OneExecutionStateStrategy::class.java)
        // Queue first, so the command is not lost when nothing is attached.
        viewCommands.beforeApply(command)
        // With no view, return before afterApply so the strategy keeps the command for replay.
        if (hasNotView()) {
            return
        }
        // Calls each attached view directly rather than through command.apply; here the command
        // only serves the queue.
        for (each in views) each.navigateBack()
        // Lets a one-shot strategy remove the command now that it has run, while AddToEndSingle
        // keeps it.
        viewCommands.afterApply(command)
    }

    override fun navigateHome() {
        val command = NavigateHomeCommand("navigateHome", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.navigateHome()
        viewCommands.afterApply(command)
    }

    override fun onPinAuthorizationSucceed() {
        val command = OnPinAuthorizationSucceedCommand("onPinAuthorizationSucceed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.onPinAuthorizationSucceed()
        viewCommands.afterApply(command)
    }

    /**
     * Calling with true and then false while detached leaves only the false command queued,
     * because the second replaces the first under the same tag.
     */
    override fun setBackNavigationAvailable(value: Boolean) {
        val command = SetBackNavigationAvailableCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setBackNavigationAvailable(value)
        viewCommands.afterApply(command)
    }

    /**
     * PinPresenter.detachView calls this with false while the view is still in views, so the loop
     * still reaches it.
     */
    override fun setBiometricActive(active: Boolean) {
        val command = SetBiometricActiveCommand(active)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setBiometricActive(active)
        viewCommands.afterApply(command)
    }

    override fun setForgotAvailable(value: Boolean) {
        val command = SetForgotAvailableCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setForgotAvailable(value)
        viewCommands.afterApply(command)
    }

    /**
     * A length of 4 set before the first attach is applied when the view attaches, and again on
     * each later attach.
     */
    override fun setPinLength(value: Int) {
        val command = SetPinLengthCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setPinLength(value)
        viewCommands.afterApply(command)
    }

    /**
     * Typing digits while detached queues one setPinValue per call; on attach they apply in order
     * and are then all dropped.
     */
    override fun setPinValue(value: String) {
        val command = SetPinValueCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setPinValue(value)
        viewCommands.afterApply(command)
    }

    override fun setPinWrong(animate: Boolean, vibrate: Boolean) {
        val command = SetPinWrongCommand(animate, vibrate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setPinWrong(animate, vibrate)
        viewCommands.afterApply(command)
    }

    override fun setTitle(resId: Int) {
        val command = SetTitleCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.setTitle(resId)
        viewCommands.afterApply(command)
    }

    /**
     * Prompt commands carry no arguments; their tag and one-shot strategy are chosen here at the
     * call site.
     */
    override fun showBiometricConfigurationPrompt() {
        val command = ShowBiometricConfigurationPromptCommand(
            "showBiometricConfigurationPrompt",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.showBiometricConfigurationPrompt()
        viewCommands.afterApply(command)
    }

    override fun showBiometricDisabledPrompt() {
        val command = ShowBiometricDisabledPromptCommand(
            "showBiometricDisabledPrompt",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.showBiometricDisabledPrompt()
        viewCommands.afterApply(command)
    }

    /**
     * If this fires while detached, the prompt appears once after the next attach and not on later
     * ones.
     */
    override fun showPinAttemptsExceedPrompt() {
        val command = ShowPinAttemptsExceedPromptCommand("showPinAttemptsExceedPrompt",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.showPinAttemptsExceedPrompt()
        viewCommands.afterApply(command)
    }

    /**
     * Shares the one-shot queue with setPinValue, so replay keeps their relative order; for
     * example, a set followed by an unset leaves the view cleared.
     */
    override fun unsetPinValue() {
        val command = UnsetPinValueCommand("unsetPinValue", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (each in views) each.unsetPinValue()
        viewCommands.afterApply(command)
    }
}
