/*
 * Declares the restore screen's view calls on top of BaseView. By default each call is queued with
 * AddToEndSingleStrategy, so the latest one per method is replayed onto a reattached view, while
 * setError is delivered only once.
 */
package ru.brirolor.auth.presentation.restore

import androidx.annotation.StringRes

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface RestorePasswordView : BaseView {

    fun showPasswordRestoredSuccess(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(authError: AuthError)

    fun setLoadingVisible(visible: Boolean)

    fun setRestoreEnabled(enabled: Boolean)

    fun setEmailError(@StringRes errorTextRes: Int?)

    fun setBackNavigationEnabled(enabled: Boolean)
}
