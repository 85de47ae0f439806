/*
 * Declares the main cabinet screen contract the presenter drives: user info, toggle state, an
 * error screen and two separate progress indicators.
 */
package ru.brirolor.cabinet.presentation.main

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.cabinet.presentation.base.BaseView
import ru.brirolor.cabinetcore.entity.UserInfo

/**
 * Each method here keeps only its latest call queued for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CabinetMainView : BaseView {
    fun setUserInfo(
        userInfo: UserInfo,
    )
    fun changeToggleStatus(isEnabled: Boolean)
    fun showErrorScreen()
    fun setProgress(isVisible: Boolean)
    fun setSecondFactorProgress(isVisible: Boolean)

}
