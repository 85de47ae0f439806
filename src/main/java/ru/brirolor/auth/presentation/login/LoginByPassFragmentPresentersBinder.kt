/*
 * Connects LoginByPassFragment to its presenter for Moxy. getPresenterFields describes one field
 * tagged "presenter". providePresenter builds the presenter from the AuthScope singleton, and bind
 * stores that presenter in the fragment's lateinit field.
 */
package ru.brirolor.auth.presentation.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

/** @noinspection ClassNameDiffersFromFileName
 */
class `LoginByPassFragment$$PresentersBinder` : moxy.PresenterBinder<LoginByPassFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LoginByPassFragment>> {
        val presenters: MutableList<PresenterField<in LoginByPassFragment>> =
            ArrayList<PresenterField<in LoginByPassFragment>>(1)
        presenters.add(
            PresenterBinder("presenter", null, LoginByPassPresenter::class.java)
        )
        return presenters
    }

    inner class PresenterBinder(tag: String?, presenterId: String?, presenterClass: Class<out MvpPresenter<*>>?) :
        PresenterField<LoginByPassFragment>(tag, presenterId, presenterClass) {
        override fun bind(
            target: LoginByPassFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds for presenters built by providePresenter below, which always creates
            // a LoginByPassPresenter.
            target.presenter = presenter as LoginByPassPresenter
        }

        override fun providePresenter(target: LoginByPassFragment): MvpPresenter<*> {
            // The !! throws NullPointerException unless AuthScope.instance is set before this
            // presenter is created.
            val scope = AuthScope.instance!!
            return LoginByPassPresenter(
                scope.autofillEnabled,
                scope.authAnalytics,
                scope.authEventDispatcher,
                scope.authInteractor,
                scope.dataErrorHandler
            )
        }
    }
}
