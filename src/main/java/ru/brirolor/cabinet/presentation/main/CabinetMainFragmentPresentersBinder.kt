/*
 * Moxy's presenter binder for CabinetMainFragment lists one presenter field, tagged
 * "mainPresenter". When needed, that field creates CabinetMainPresenter from CabinetScope's sdk,
 * confirmation result observable and info-change observer, then bind stores it in the fragment's
 * mainPresenter. CabinetScope.instance must be set when the presenter is created.
 */
package ru.brirolor.cabinet.presentation.main

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.brirolor.cabinet.SingleObservable
import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.presentation.OnInfoChangeCallbackComposite
import ru.brirolor.cabinetcore.CabinetSDK

/** Binder for [CabinetMainFragment]. */
internal open class `CabinetMainFragment$$PresentersBinder` : PresenterBinder<CabinetMainFragment>() {

    inner class MainPresenterBinder(
        tag: String,
        presenterId: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<CabinetMainFragment>(
        tag,
        presenterId,
        presenterClass
    ) {

        public override fun bind(target: CabinetMainFragment, presenter: MvpPresenter<*>) {
            // The cast works only because providePresenter for this field always creates a
            // CabinetMainPresenter.
            target.mainPresenter = presenter as CabinetMainPresenter
        }

        public override fun providePresenter(target: CabinetMainFragment): MvpPresenter<*> {
            val scope = CabinetScope.instance!!
            return CabinetMainPresenter(
                scope.sdk,
                scope.confirmationResultObservable,
                scope.onInfoChangeCallbackObserver
            )
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CabinetMainFragment>> {
        // The presenterId is null and there is exactly one field, tagged "mainPresenter" and bound
        // to CabinetMainPresenter.
        val presenters = mutableListOf<PresenterField<in CabinetMainFragment>>(
            MainPresenterBinder("mainPresenter", null, CabinetMainPresenter::class.java)
        )

        return presenters
    }
}
