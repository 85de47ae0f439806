/*
 * Supplies Moxy with the presenter field for ConfirmationFragment, building a
 * ConfirmationPresenter and assigning it to the fragment's presenter property. To build it,
 * providePresenter takes the SDK and the result observable from the CabinetScope singleton. It
 * reads the confirmation type and parent flow from the fragment arguments under the keys that
 * newInstance writes. Moxy calls providePresenter when it needs a new presenter and then calls
 * bind to inject it.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationTypeParcelable

class `ConfirmationFragment$$PresentersBinder` : moxy.PresenterBinder<ConfirmationFragment>() {
    /**
     * Declares one field with the tag "presenter" and no presenter tag.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmationFragment>> =
        mutableListOf(
            PresenterBinder(
                "presenter",
                null,
                ConfirmationPresenter::class.java
            )
        )

    inner class PresenterBinder(
        tag: String?,
        presenterTag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<ConfirmationFragment>(tag, presenterTag, presenterClass) {

        override fun bind(target: ConfirmationFragment, presenter: MvpPresenter<*>) {
            with(target) {
                // The cast holds because providePresenter only ever returns a
                // ConfirmationPresenter.
                this.presenter = presenter as ConfirmationPresenter
            }
        }

        override fun providePresenter(target: ConfirmationFragment): MvpPresenter<*> {
            // The non-null assertion throws if CabinetScope has not been initialized before this
            // fragment's presenter is created.
            val scope = CabinetScope.instance!!
            val resultObservable = scope.confirmationResultObservable
            val cabinetSDK = scope.sdk

            // The assertions throw if the fragment was not created with both arguments, for
            // example without going through newInstance.
            return ConfirmationPresenter(
                cabinetSDK,
                target.arguments?.getParcelable<ConfirmationTypeParcelable>("CONFIRMATION_TYPE")!!,
                target.arguments?.getParcelable<ConfirmationParentFlow>("ConfirmationFlowFragment_ConfirmationParentFlow")!!,
                resultObservable
            )
        }
    }
}
