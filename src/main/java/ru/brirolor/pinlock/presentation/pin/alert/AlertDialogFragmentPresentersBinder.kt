/*
 * Tells Moxy which field of AlertDialogFragment holds a presenter and how to create it. A single
 * PresenterField for the "presenter" field builds an AlertPresenter from the fragment's
 * "AlertType" argument and the PinScope config. bind then stores the instance Moxy passes back
 * into the fragment's lateinit field.
 */
package ru.brirolor.pinlock.presentation.pin.alert

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.pinlock.di.PinScope

// generated on compile time by moxy-compiler
internal class `AlertDialogFragment$$PresentersBinder`:
    moxy.PresenterBinder<AlertDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AlertDialogFragment>> {
        return mutableListOf<PresenterField<in AlertDialogFragment>>(
            PresenterBinder("presenter", null, AlertPresenter::class.java)
        )
    }

    inner class PresenterBinder(
        tag: String,
        presenterId: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<AlertDialogFragment>(tag, presenterId, presenterClass) {

        override fun bind(target: AlertDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlertPresenter
        }

        override fun providePresenter(delegateTarget: AlertDialogFragment): AlertPresenter {
            val pinScope = PinScope.getPinScope()
            // The same key and cast are used as in the fragment, so both read one alert type, and
            // a missing argument throws here too.
            val type = delegateTarget.arguments
                ?.getSerializable("AlertType") as AlertType
            return AlertPresenter(
                type,
                pinScope.config
            )
        }
    }
}
