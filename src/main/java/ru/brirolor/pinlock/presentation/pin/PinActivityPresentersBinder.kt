/*
 * Moxy uses this binder to create and inject PinActivity's presenter. getPresenterFields returns a
 * single field description for PinActivity.presenter. Moxy calls providePresenter to build a
 * PinPresenter from PinScope and the activity's intent extras, then bind to assign it.
 */
package ru.brirolor.pinlock.presentation.pin

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.di.PinScope

internal class `PinActivity$$PresentersBinder` : moxy.PresenterBinder<PinActivity>() {
    private inner class PresenterBinder constructor(
        fieldName: String,
        tag: String?,
        presenterClass: Class<out MvpPresenter<*>>,
    ) : PresenterField<PinActivity>(fieldName, tag, presenterClass) {
        /**
         * The cast holds because providePresenter below is the only source of presenters for this
         * field.
         */
        override fun bind(target: PinActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PinPresenter
        }

        /**
         * The presenter gets the shared config and interactors from PinScope, which must already
         * be set. The mode comes from the pin_mode name, which must match a PinMode value or
         * valueOf throws.
         */
        override fun providePresenter(delegateTarget: PinActivity): MvpPresenter<*> =
            delegateTarget.run {
                val scope = PinScope.instance!!
                val mode = intent?.getStringExtra("pin_mode").orEmpty()
                    .let { PinMode.valueOf(it) }
                // Options that are missing or of another type become null, and the presenter then
                // falls back to mode-based behaviour.
                val options = intent?.getSerializableExtra("pin_options")?.let { it as? PinOptions }
                PinPresenter(
                    scope.config,
                    mode,
                    options,
                    scope.pinInteractor,
                    scope.pinSensorInteractor,
                )
            }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PinActivity>> {
        // The capacity of one matches the single presenter field in PinActivity.
        val binders = ArrayList<PresenterField<in PinActivity>>(1)
        binders.add(PresenterBinder(
            "presenter",
            null,
            PinPresenter::class.java
        ))
        return binders
    }
}
