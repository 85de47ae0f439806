/*
 * Tells Moxy which fragment field holds the presenter and how to create it. Moxy calls
 * providePresenter to build a TotpPresenter from the auth scope and the fragment arguments, then
 * calls bind to store it in the fragment's presenter field.
 */
package ru.brirolor.auth.presentation.totp

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

internal class `TotpFragment$$PresentersBinder` : moxy.PresenterBinder<TotpFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TotpFragment>> {
        return listOf(PresenterBinder("presenter", null, TotpPresenter::class.java))
    }

    inner class PresenterBinder(tag: String?, name: String?, presenterClass: Class<out MvpPresenter<*>>?) :
        PresenterField<TotpFragment>(tag, name, presenterClass) {

        override fun bind(target: TotpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TotpPresenter
        }

        override fun providePresenter(delegateTarget: TotpFragment): MvpPresenter<*> {
            // Requires AuthScope.instance to be set and a TotpContext under the totp_context_key
            // argument; if either is missing, this throws NullPointerException.
            return with(AuthScope.instance!!) {
                TotpPresenter(
                    delegateTarget.arguments?.getParcelable<TotpContext>("totp_context_key")!!,
                    authEventDispatcher,
                    authInteractor,
                    dataErrorHandler,
                    totpErrorFactory
                )
            }
        }
    }
}
