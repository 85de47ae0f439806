/*
 * Declares the commands the password sign-in screen receives through Moxy. By default the view
 * state keeps only the latest call of each method and replays it when a view reattaches. setError
 * and showUnknownFactorDialog run once and are not replayed.
 */
package ru.brirolor.auth.presentation.login

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginByPassView : BaseView {

    fun setAuthorizationEnabled(value: Boolean)

    fun setAutofillEnabled(value: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(authError: AuthError)

    fun setLoadingVisible(value: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnknownFactorDialog()
}
