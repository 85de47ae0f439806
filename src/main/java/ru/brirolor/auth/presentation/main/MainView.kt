/*
 * Moxy view contract for the main auth screen; commands replay only their latest call by default,
 * but the authorization-success callback is delivered once.
 */
package ru.brirolor.auth.presentation.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.config.AuthCallback

@StateStrategyType(AddToEndSingleStrategy::class)
internal interface MainView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAuthorizationSuccess(callback: AuthCallback?)
}
