/*
 * Connects TotpRefuseFragment to Moxy. It lists one presenter field, which builds a
 * TotpRefusePresenter from the fragment's arguments and assigns it back to the fragment's
 * presenter property.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.presentation.totp.TotpContext

open class `TotpRefuseFragment$$PresentersBinder` : moxy.PresenterBinder<TotpRefuseFragment>() {
    class PresenterBinder : PresenterField<TotpRefuseFragment>(
        "presenter", null, TotpRefusePresenter::class.java
    ) {
        override fun bind(target: TotpRefuseFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TotpRefusePresenter
        }

        override fun providePresenter(delegateTarget: TotpRefuseFragment): MvpPresenter<*> {
            // The fragment must carry a TotpContext under "totp_context_key". If the arguments or
            // that entry are missing, the !! throws a NullPointerException.
            return TotpRefusePresenter(delegateTarget.arguments?.getParcelable<TotpContext>("totp_context_key")!!)
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in TotpRefuseFragment>> {
        val presenters = ArrayList<PresenterField<in TotpRefuseFragment>>(1)
        presenters.add(
            PresenterBinder()
        )
        return presenters
    }
}
