/*
 * Records ChangingView calls as commands so a view that attaches later is brought up to date.
 * Every override follows one order: build the command, let beforeApply apply its strategy to the
 * viewCommands queue, return early if no view is attached, forward to each view, then call
 * afterApply. Navigation and messages are one-shot commands, while confirmation data, progress,
 * error and timer keep only their latest call per tag and are replayed on attach.
 */
package ru.brirolor.cabinet.presentation.changing

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.cabinet.presentation.CabinetScreen

class `ChangingView$$State` : MvpViewState<ChangingView>(), ChangingView {
    
    /**
     * The early return skips afterApply, so with no view the command stays queued, runs once when
     * a view attaches and is then dropped.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand("navigateBack", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.navigateBack()
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun navigateTo(screen: CabinetScreen) {
        val command = NavigateToCommand(screen)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.navigateTo(screen)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun setProgress(isProgressVisible: Boolean) {
        val command = SetProgressCommand(isProgressVisible)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setProgress(isProgressVisible)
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
    
    /**
     * Only the latest email command survives under its tag, so calling with one address then
     * another replays just the second.
     */
    override fun setEmailConfirmationData(email: String) {
        val command = SetEmailConfirmationDataCommand(email)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setEmailConfirmationData(email)
        }
        
        viewCommands.afterApply(command)
    }
    
    /**
     * Phone uses its own tag, so a queued email command is not replaced, and both can be replayed
     * to a view attaching after both calls.
     */
    override fun setPhoneConfirmationData(phone: String) {
        val command = SetPhoneConfirmationDataCommand(phone)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setPhoneConfirmationData(phone)
        }
        
        viewCommands.afterApply(command)
    }
    
    /**
     * The resource id is replayed on every attach until another setDescriptionError call replaces
     * it under the same tag.
     */
    override fun setDescriptionError(stringResource: Int) {
        val command = SetDescriptionErrorCommand(stringResource)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setDescriptionError(stringResource)
        }
        
        viewCommands.afterApply(command)
    }
    
    /**
     * The command carries no data, so a replay on attach calls setTryAgainTimer again with nothing
     * about time already passed.
     */
    override fun setTryAgainTimer() {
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
    
    /**
     * This command fixes its tag and strategy itself, whereas NavigateBackCommand and
     * SetTryAgainTimerCommand take both from their call sites, which then decide queue behaviour.
     */
    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<ChangingView>("showMessage", OneExecutionStateStrategy::class.java) {
        
        override fun apply(view: ChangingView) {
            view.showMessage(resId)
        }
    }
    
    inner class NavigateToCommand(val screen: CabinetScreen) :
        ViewCommand<ChangingView>("navigateTo", OneExecutionStateStrategy::class.java) {
        
        override fun apply(view: ChangingView) {
            view.navigateTo(screen)
        }
    }
    
    inner class NavigateBackCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangingView>(tag, strategy) {
        
        override fun apply(view: ChangingView) {
            view.navigateBack()
        }
    }
    
    inner class SetTryAgainTimerCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangingView>(tag, strategy) {
        
        override fun apply(view: ChangingView) {
            view.setTryAgainTimer()
        }
    }
    
    /**
     * apply repeats the call with the value captured when the command was built, which is how
     * queued state reaches a view attached later.
     */
    inner class SetProgressCommand(val isProgressVisible: Boolean) :
        ViewCommand<ChangingView>("setProgress", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: ChangingView) {
            view.setProgress(isProgressVisible)
        }
    }
    
    inner class SetEmailConfirmationDataCommand(val email: String) :
        ViewCommand<ChangingView>("setEmailConfirmationData", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: ChangingView) {
            view.setEmailConfirmationData(email)
        }
    }
    
    inner class SetPhoneConfirmationDataCommand(val phone: String) :
        ViewCommand<ChangingView>("setPhoneConfirmationData", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: ChangingView) {
            view.setPhoneConfirmationData(phone)
        }
    }
    
    inner class SetDescriptionErrorCommand(val stringRes: Int) :
        ViewCommand<ChangingView>("setDescriptionError", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: ChangingView) {
            view.setDescriptionError(stringRes)
        }
    }
}
