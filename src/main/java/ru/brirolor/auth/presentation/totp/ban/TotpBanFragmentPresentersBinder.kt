/*
 * Tells Moxy how to fill the fragment's presenter field. providePresenter builds a
 * TotpBanPresenter from the fragment's arguments and the auth scope, and bind assigns the result
 * to TotpBanFragment.presenter.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

// Moxy finds this binder by its class name
internal class `TotpBanFragment$$PresentersBinder` : moxy.PresenterBinder<TotpBanFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TotpBanFragment>> {
        return mutableListOf(PresenterBinder("presenter", null, TotpBanPresenter::class.java))
    }

    inner class PresenterBinder(
        tag: String,
        tagName: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<TotpBanFragment>(tag, tagName, presenterClass) {

        override fun bind(delegate: TotpBanFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter creates nothing but a TotpBanPresenter.
            delegate.presenter = presenter as TotpBanPresenter
        }

        override fun providePresenter(delegate: TotpBanFragment): MvpPresenter<*> {
            val fragment = delegate

            // Both lookups assert non-null. The auth scope must already exist, and the fragment
            // must have a TotpBanContext under "totp_ban_context_key", otherwise creating the
            // presenter throws.
            val scope = AuthScope.instance!!

            val context = fragment.arguments?.getParcelable<TotpBanContext>("totp_ban_context_key")!!

            return TotpBanPresenter(
                context = context,
                dataErrorHandler = scope.dataErrorHandler
            )
        }
    }
}
