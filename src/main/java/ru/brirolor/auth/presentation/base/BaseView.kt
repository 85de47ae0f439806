package ru.brirolor.auth.presentation.base

import androidx.annotation.StringRes

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.Screens

/** Базовое вью MVP */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseView : MvpView {

    /** Показать сообщение */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(@StringRes messageRes: Int)

    /**  Спрятать клавиатуру */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    /** Перейти на новый корневой экран */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun newRootScreen(screen: Screens)

    /** Перейти на новый экран */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateTo(screen: Screens, arg: Any?)

    /** Перейти на новый экран c заменой текущего*/
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateReplaceTo(screen: Screens, arg: Any?)

}
