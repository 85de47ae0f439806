/*
 * Tells Moxy how to create and attach the fragment's presenter. The one field, named presenter, is
 * built from the cabinet scope's close observable and the parent flow read back from the fragment
 * arguments.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.cabinet.di.CabinetScope

class `ConfirmationFlowFragment$$PresentersBinder` : moxy.PresenterBinder<ConfirmationFlowFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ConfirmationFlowFragment>> {
        return listOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ConfirmationFlowFragment>("presenter", null, ConfirmationFlowPresenter::class.java) {

        override fun bind(target: ConfirmationFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ConfirmationFlowPresenter
        }

        /**
         * Both inputs are force-unwrapped. A null CabinetScope.instance, or a fragment whose
         * arguments lack the key written by newInstance, throws NullPointerException here.
         */
        override fun providePresenter(target: ConfirmationFlowFragment): MvpPresenter<*> {
            return ConfirmationFlowPresenter(
                CabinetScope.instance!!.closeChangeFlowObservable,
                target.arguments?.getParcelable<ConfirmationParentFlow>("ConfirmationFlowFragment_ConfirmationParentFlow")!!
            )
        }
    }
}
