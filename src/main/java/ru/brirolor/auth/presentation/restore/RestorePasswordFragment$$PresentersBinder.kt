/*
 * Supplies and attaches the fragment's RestorePasswordPresenter for Moxy. getPresenterFields
 * declares one field named "presenter" with no tag. providePresenter builds the presenter from the
 * auth interactor and data error handler held by AuthScope. bind casts the presenter and assigns
 * it to the fragment.
 */
package ru.brirolor.auth.presentation.restore

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

// Moxy locates this binder by its class name
internal class `RestorePasswordFragment$$PresentersBinder` : moxy.PresenterBinder<RestorePasswordFragment>() {

    inner class PresenterBinder(
        fieldName: String,
        tag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<RestorePasswordFragment>(fieldName, tag, presenterClass) {

        override fun bind(delegate: RestorePasswordFragment, presenter: MvpPresenter<*>) {
            delegate.presenter = presenter as RestorePasswordPresenter
        }

        override fun providePresenter(delegate: RestorePasswordFragment): MvpPresenter<*> {
            // AuthScope.instance must already be set when a presenter is provided, or the non-null
            // assertion throws.
            val authScope = AuthScope.instance!!
            return RestorePasswordPresenter(authScope.authInteractor, authScope.dataErrorHandler)
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RestorePasswordFragment>> {
        return arrayListOf(PresenterBinder("presenter", null, RestorePasswordPresenter::class.java))
    }
}
