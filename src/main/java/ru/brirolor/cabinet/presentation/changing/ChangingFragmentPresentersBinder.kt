/*
 * Moxy presenter binder for ChangingFragment: it declares one field named "presenter", builds a
 * ChangingPresenter for it and assigns the result to the fragment.
 */
package ru.brirolor.cabinet.presentation.changing

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.di.VerifiedScope

class `ChangingFragment$$PresentersBinder` : moxy.PresenterBinder<ChangingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChangingFragment>> =
        mutableListOf(
            PresenterBinder(
                "presenter",
                null,
                ChangingPresenter::class.java
            )
        )

    inner class PresenterBinder(
        fieldName: String,
        tag: String?,
        presenterClass: Class<out MvpPresenter<*>>,
    ) : PresenterField<ChangingFragment>(fieldName, tag, presenterClass) {

        // CabinetScope.instance and VerifiedScope.instance must both be set, and the fragment's
        // arguments must hold "changing_flow", before the presenter is created; otherwise a !!
        // throws.
        override fun providePresenter(delegateView: ChangingFragment): MvpPresenter<*> {
            val cabinetScope = CabinetScope.instance!!
            return ChangingPresenter(
                cabinetScope.sdk,
                VerifiedScope.instance!!,
                ChangingFlow.valueOf(delegateView.arguments?.getString("changing_flow")!!),
                cabinetScope.newCredentialsHandler,
                cabinetScope.confirmationResultObservable,
                cabinetScope.closeChangeFlowObservable,
                cabinetScope.onInfoChangeCallbackObserver
            )
        }

        override fun bind(delegateView: ChangingFragment, presenter: MvpPresenter<*>?) {
            // The cast matches what providePresenter returns for this field, a ChangingPresenter.
            delegateView.presenter = presenter as ChangingPresenter
        }
    }
}
