/*
 * Hosts the confirmation flow. It only declares the injected presenter and a factory that stores
 * the parent flow in the arguments, where the presenter binder reads it back.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import androidx.core.os.bundleOf

import moxy.presenter.InjectPresenter

import ru.brirolor.cabinet.presentation.base.FlowFragment

/**
 * Фрагмент для запуска флоу подтверждения операции [ConfirmationFlowPresenter]
 */
class ConfirmationFlowFragment : FlowFragment(),
    ConfirmationFlowView {
    @InjectPresenter
    lateinit var presenter: ConfirmationFlowPresenter

    companion object {
        fun newInstance(parentFlow: ConfirmationParentFlow): ConfirmationFlowFragment =
            ConfirmationFlowFragment().apply {
                // The key must match the one the presenter binder reads; a fragment built without
                // it makes presenter creation throw.
                arguments = bundleOf("ConfirmationFlowFragment_ConfirmationParentFlow" to parentFlow)
            }
    }
}
