/*
 * Lists the calls the presenter can make on the PIN screen, each tagged with how the view state
 * keeps it. AddToEndSingle calls, such as title, pin length and back or forgot availability, keep
 * only the latest value per method and are replayed on every attach. OneExecution calls, such as
 * pin value, wrong-pin feedback and the prompts, run once and are then dropped; if no view is
 * attached, they wait in the queue until the next attach.
 */
package ru.brirolor.pinlock.presentation.pin

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.pinlock.presentation.base.BaseView

interface PinView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPinAuthorizationSucceed()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBackNavigationAvailable(value: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBiometricActive(active: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setForgotAvailable(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(titleId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPinLength(value: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPinValue(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun unsetPinValue()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPinWrong(animate: Boolean, vibrate: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBiometricConfigurationPrompt()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBiometricDisabledPrompt()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPinAttemptsExceedPrompt()
}
