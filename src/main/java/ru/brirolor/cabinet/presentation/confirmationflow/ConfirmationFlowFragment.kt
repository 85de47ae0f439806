package ru.brirolor.cabinet.presentation.confirmationflow

import moxy.presenter.InjectPresenter

import ru.brirolor.cabinet.presentation.base.FlowFragment

/**
 * Фрагмент для запуска флоу подтверждения операции [ConfirmationFlowPresenter]
 */
class ConfirmationFlowFragment : FlowFragment(),
    ConfirmationFlowView {
    /**
     * Assigned by the presenter binder's bind, which Moxy calls with the presenter it provides.
     */
    @InjectPresenter
    lateinit var presenter: ConfirmationFlowPresenter
}
