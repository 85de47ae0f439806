/*
 * Declares the commands of the phone code confirmation screen. Under AddToEndSingleStrategy, Moxy
 * replays the latest call of each method to a reattached view, so code error, countdown, repeat
 * and loading states survive recreation. setError and showUnsupportedFactorDialog run once and are
 * not replayed.
 */
package ru.brirolor.auth.presentation.phone.approve

import androidx.annotation.StringRes
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhoneApproveView : BaseView {

    /** null clears the error. */
    fun setCodeError(@StringRes resId: Int?)

    fun setCodeMaxLength(maxLength: Int)

    fun setDescriptionPhoneNumber(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(authError: AuthError)

    fun setLoadingVisible(visible: Boolean)

    fun setRepeatCodeVisible(visible: Boolean)

    fun setRepeatCountdownTime(time: String)

    fun setRepeatCountdownVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnsupportedFactorDialog()
}
