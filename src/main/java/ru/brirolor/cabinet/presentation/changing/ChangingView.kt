/*
 * Declares the change-confirmation screen contract: progress, the email or phone being confirmed,
 * a description error resource and a retry timer. Each method declared here uses
 * AddToEndSingleStrategy, so a reattached view receives each one's latest call.
 */
package ru.brirolor.cabinet.presentation.changing

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.cabinet.presentation.base.BaseView

interface ChangingView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgress(isProgressVisible: Boolean)
    
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmailConfirmationData(email: String)
    
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhoneConfirmationData(phone: String)
    
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescriptionError(stringRes: Int)
    
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTryAgainTimer()
}
