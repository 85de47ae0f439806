/*
 * Starts the confirmation flow by opening the confirmation type choice screen for the given parent
 * flow. When the presenter is destroyed, it notifies the current observer of
 * closeChangeFlowObservable that the flow has closed.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import moxy.InjectViewState

import ru.brirolor.cabinet.SingleObservable
import ru.brirolor.cabinet.presentation.Screens
import ru.brirolor.cabinet.presentation.base.BasePresenter

/**
 * Презентер для запуска флоу подтверждения выбранной операции
 */
@InjectViewState
class ConfirmationFlowPresenter(
    val closeChangeFlowObservable: SingleObservable<Unit>,
    val parentFlow: ConfirmationParentFlow
) : BasePresenter<ConfirmationFlowView>() {

    override fun onFirstViewAttach() {
        // Moxy calls this once per presenter lifetime, so a recreated view does not push the
        // screen again.
        viewState.navigateTo(Screens.ChooseConfirmationTypeScreen(parentFlow))
    }

    override fun onDestroy() {
        // The observer may be null, and then the close is not reported to anyone.
        closeChangeFlowObservable.observer?.update(Unit)
        super.onDestroy()
    }
}
