/*
 * Connects ChangeNameFragment to its single presenter for Moxy. getPresenterFields returns one
 * entry for the mainPresenter field, with no tag. Moxy uses providePresenter to build the
 * presenter and bind to assign it to the fragment's lateinit field.
 */
package ru.brirolor.cabinet.presentation.changename

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.brirolor.cabinet.di.CabinetScope

internal class `ChangeNameFragment$$PresentersBinder` : PresenterBinder<ChangeNameFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChangeNameFragment>> = arrayListOf(
        MainPresenterBinder(
            fieldName = "mainPresenter",
            tag = null,
            presenterClass = ChangeNamePresenter::class.java
        )
    )

    inner class MainPresenterBinder(
        fieldName: String,
        tag: String?,
        presenterClass: Class<out MvpPresenter<*>>?
    ) : PresenterField<ChangeNameFragment>(fieldName, tag, presenterClass) {

        override fun bind(target: ChangeNameFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever returns a
            // ChangeNamePresenter.
            target.mainPresenter = presenter as ChangeNamePresenter
        }

        // Dependencies come from CabinetScope.instance, and the `!!` throws if that instance is
        // null when the presenter is created.
        override fun providePresenter(delegateTo: ChangeNameFragment): MvpPresenter<*> =
            with(CabinetScope.instance!!) {
                ChangeNamePresenter(
                    userInfoInteractor = sdk.userInfoInteractor,
                    onInfoChangeCallback = onInfoChangeCallbackObserver
                )
            }
    }
}
