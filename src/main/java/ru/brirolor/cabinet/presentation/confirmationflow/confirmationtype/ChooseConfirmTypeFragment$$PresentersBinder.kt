/*
 * Connects ChooseConfirmTypeFragment with its Moxy presenter. The binder reports one presenter
 * field tagged "presenter". Moxy asks that field to build a ChooseConfirmTypePresenter from the
 * SDK and the fragment's arguments, then hands the instance back through bind so the fragment can
 * store it.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow

class `ChooseConfirmTypeFragment$$PresentersBinder` : moxy.PresenterBinder<ChooseConfirmTypeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChooseConfirmTypeFragment>> {
        val result = ArrayList<PresenterField<in ChooseConfirmTypeFragment>>(1)

        result.add(
            PresenterBinder("presenter", null, ChooseConfirmTypePresenter::class.java)
        )

        return result
    }

    class PresenterBinder(
        delegateTag: String?,
        delegateTagSuffix: String?,
        presenterClass: Class<out MvpPresenter<*>?>?
    ) :
        PresenterField<ChooseConfirmTypeFragment?>(delegateTag, delegateTagSuffix, presenterClass) {
        public override fun bind(
            target: ChooseConfirmTypeFragment?,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter only ever builds a
            // ChooseConfirmTypePresenter; a null target throws here.
            target!!.presenter = presenter as ChooseConfirmTypePresenter
        }

        public override fun providePresenter(target: ChooseConfirmTypeFragment?): MvpPresenter<*> {
            // CabinetScope.instance must be set before this screen is created, or the !! throws.
            val component = CabinetScope.instance!!
            // The fragment must come from newInstance so that the bundle holds this key; without
            // it the !! throws NullPointerException.
            val flow =
                target?.arguments?.getParcelable<ConfirmationParentFlow>("ConfirmationParentFlow")!!
            return ChooseConfirmTypePresenter(component.sdk, flow)
        }
    }
}
