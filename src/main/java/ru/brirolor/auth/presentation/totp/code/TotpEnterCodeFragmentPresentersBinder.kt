/*
 * Supplies Moxy with the fragment's presenter: getPresenterFields registers one field tagged
 * "presenter". For that field, providePresenter builds a TotpEnterCodePresenter from the fragment
 * arguments and AuthScope. bind then stores the presenter in the fragment's lateinit property.
 */
package ru.brirolor.auth.presentation.totp.code

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.presentation.totp.TotpContext

internal class `TotpEnterCodeFragment$$PresentersBinder` : moxy.PresenterBinder<TotpEnterCodeFragment>() {
    override fun getPresenterFields() : MutableList<PresenterField<in TotpEnterCodeFragment>> {
        val presenterBinders = ArrayList<PresenterField<in TotpEnterCodeFragment>>(1)
        presenterBinders.add(PresenterBinder("presenter", null, TotpEnterCodePresenter::class.java))
        return presenterBinders
    }
    
    inner class PresenterBinder(
        tag: String,
        type: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<TotpEnterCodeFragment>(tag, type, presenterClass) {
        override fun bind(target: TotpEnterCodeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter in this class only ever returns a
            // TotpEnterCodePresenter.
            target.presenter = presenter as TotpEnterCodePresenter
        }
        
        override fun providePresenter(delegateTag: TotpEnterCodeFragment): MvpPresenter<*> {
            val target : TotpEnterCodeFragment = delegateTag
            val scope = target.requireAuthScope()
            
            val arguments = target.arguments
            // Missing arguments or a missing key give null here, and the !! below then throws. The
            // fragment must be created with a TotpContext under "totp_context_key".
            val totpContext = arguments?.getParcelable<TotpContext>("totp_context_key")
            
            
            return TotpEnterCodePresenter(
                context = totpContext!!,
                authEventDispatcher = scope.authEventDispatcher,
                authInteractor = scope.authInteractor,
                dataErrorHandler = scope.dataErrorHandler,
                totpErrorFactory = scope.totpErrorFactory
            )
        }
    }
}
