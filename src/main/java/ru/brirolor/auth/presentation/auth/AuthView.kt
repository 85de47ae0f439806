/*
 * Declares the commands that AuthPresenter's view state can send to the auth screen and how Moxy
 * keeps each one.
 */
package ru.brirolor.auth.presentation.auth

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
internal interface AuthView : BaseView {
    fun setModesAvailable(isLoginEmailOn: Boolean, isLoginPhoneOn: Boolean, isHelpOn: Boolean)

    /**
     * Runs once and is then dropped, so help is not reopened when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onHelpClicked(callback: AuthHelpCallback?)
}
