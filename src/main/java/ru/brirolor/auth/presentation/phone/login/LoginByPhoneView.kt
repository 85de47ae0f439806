/*
 * Declares what the phone login presenter can tell its screen; by default each call keeps only its
 * latest value for replay.
 */
package ru.brirolor.auth.presentation.phone.login

import androidx.annotation.StringRes
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginByPhoneView : BaseView {

    fun setLoadingVisible(visible: Boolean)

    /**
     * @param resId null, if no errors.
     * */
    fun showPhoneError(@StringRes resId: Int?)

    fun setAuthoriseEnabled(enabled: Boolean)

    /**
     * Overrides the default so an auth error is delivered once and not restored when a view
     * attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(error: AuthError)
}
