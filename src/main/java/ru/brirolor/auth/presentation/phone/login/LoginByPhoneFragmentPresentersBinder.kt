/*
 * Tells Moxy which field of LoginByPhoneFragment receives a presenter and how to build one.
 * getPresenterFields returns a single field. Its bind casts and assigns the presenter, and its
 * providePresenter constructs one from the dependencies held by AuthScope.
 */
package ru.brirolor.auth.presentation.phone.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

open class `LoginByPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<LoginByPhoneFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in LoginByPhoneFragment>> {
        val mutableListOf = mutableListOf<moxy.presenter.PresenterField<in LoginByPhoneFragment>>()
        val element = PresenterBinder("presenter", null as String?, LoginByPhonePresenter::class.java)
        mutableListOf.add(element)
        return mutableListOf
    }

    inner class PresenterBinder(
        tag: String?,
        presenterTag: String?,
        presenterType: Class<out MvpPresenter<*>>?
    ) : moxy.presenter.PresenterField<LoginByPhoneFragment>(tag, presenterTag, presenterType) {
        override fun bind(
            target: LoginByPhoneFragment,
            presenter: MvpPresenter<*>) {
            target.presenter = presenter as LoginByPhonePresenter
        }

        override fun providePresenter(delegateProvider: LoginByPhoneFragment): LoginByPhonePresenter {
            // AuthScope.instance must be set before the presenter is first created; if it is null,
            // !! throws NullPointerException.
            val injector = AuthScope.instance!!
            return LoginByPhonePresenter(
                injector.dataValidator,
                injector.authInteractor,
                injector.dataErrorHandler,
            )
        }
    }
}
