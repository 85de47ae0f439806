/*
 * Commands of the screen where the TOTP code is typed. The loading, submit-button and field-error
 * states are kept and replayed by their latest call. setError's dialog runs only once per call.
 */
package ru.brirolor.auth.presentation.totp.code

import androidx.annotation.StringRes
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface TotpEnterCodeView : BaseView {

    fun setLoadingVisible(value: Boolean)

    fun setSubmitTotpCodeEnabled(value: Boolean)

    /** null clears the error. */
    fun setCodeError(@StringRes resId: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(authError: AuthError)
}
