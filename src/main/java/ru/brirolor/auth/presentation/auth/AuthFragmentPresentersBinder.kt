/*
 * Connects AuthFragment to its AuthPresenter for Moxy by declaring one presenter field, building
 * the presenter from the current AuthScope and writing it into the fragment's presenter property.
 */
package ru.brirolor.auth.presentation.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

internal class `AuthFragment$$PresentersBinder` : moxy.PresenterBinder<AuthFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AuthFragment>> {
        val list = ArrayList<PresenterField<in AuthFragment>>(1)
        list.add(PresenterBinder("presenter", null, AuthPresenter::class.java))
        return list
    }

    inner class PresenterBinder(
        tag: String,
        presenterId: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<AuthFragment>(tag, presenterId, presenterClass) {

        override fun bind(container: AuthFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as AuthPresenter // Запись presenter-а в поле
        }

        override fun providePresenter(delegated: AuthFragment): MvpPresenter<*> {
            // AuthScope.instance must be set before the presenter is first created, or the !!
            // throws a NullPointerException.
            val scope = AuthScope.instance!!
            return AuthPresenter(scope.authModes, scope.helpCallback)
        }
    }
}
