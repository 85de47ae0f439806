/*
 * Moxy binder for MainActivity. getPresenterFields lists its single presenter field. The inner
 * PresenterBinder creates the MainPresenter from the process scope and assigns it to the
 * activity's presenter property.
 */
package ru.brirolor.auth.presentation.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

/**
 * Declares the single presenter field, tagged "presenter", and creates the MainPresenter for it.
 */
internal class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
        val list = ArrayList<PresenterField<in MainActivity>>(1)
        list.add(PresenterBinder("presenter", null, MainPresenter::class.java))
        return list
    }

    inner class PresenterBinder(
        tag: String,
        presenterId: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<MainActivity>(tag, presenterId, presenterClass) {

        override fun bind(container: MainActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field was registered with MainPresenter::class.java, so
            // Moxy hands back that class.
            container.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
            // AuthManager.init sets the scope before authorize starts this activity.
            val scope = AuthScope.instance!!
            return MainPresenter(scope.authEventDispatcher, scope.authCallback)
        }
    }
}
