/*
 * Defines what a confirmation screen must do when told: show a method and parent flow, progress,
 * rejected input or lockout, a retry timer, and closing.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmation

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.cabinet.presentation.base.BaseView
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationTypeParcelable

/**
 * Each method declared here is queued under its own name, so a view that attaches later receives
 * only the newest call of each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmationView : BaseView {
  fun setData(method: ConfirmationTypeParcelable, parentFlow: ConfirmationParentFlow)
  fun setConfirmProgress(isProgressVisible: Boolean)
  fun handleWrongFormat(method: ConfirmationTypeParcelable)
  fun handleWrongSecret(method: ConfirmationTypeParcelable)
  fun handleTooManyIncorrectAttempts(method: ConfirmationTypeParcelable)
  fun setTryAgainTimer()
  fun closeScreen()
}
