/*
 * Moxy binding for PhoneApproveFragment's presenter field. getPresenterFields reports a single
 * field. Its PresenterField builds a PhoneApprovePresenter from the fragment's approve_flow
 * argument and the dependencies held by AuthScope.instance, then assigns it back to the fragment.
 */
package ru.brirolor.auth.presentation.phone.approve

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

internal class `PhoneApproveFragment$$PresentersBinder` : moxy.PresenterBinder<PhoneApproveFragment>() {

    /**
     * Creates the presenter and binds it to the fragment field
     */
    inner class PresenterBinder(
        fieldName: String,
        tag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<Any>(fieldName, tag, presenterClass) {

        override fun bind(target: Any, presenter: MvpPresenter<*>) {
            (target as PhoneApproveFragment).presenter = presenter as PhoneApprovePresenter
        }

        override fun providePresenter(target: Any): MvpPresenter<*> {
            val fragment = target as PhoneApproveFragment
            // AuthScope.instance must be set before the presenter is created; if it is null, the
            // non-null assertion throws.
            val scope = AuthScope.instance!!
            return PhoneApprovePresenter(
                approveFlow = fragment.arguments?.getSerializable(
                    "approve_flow"
                ) as PhoneApproveFlow,
                authAnalytics = scope.authAnalytics,
                authEventDispatcher = scope.authEventDispatcher,
                authInteractor = scope.authInteractor,
                dataErrorHandler = scope.dataErrorHandler
            )
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PhoneApproveFragment>> {
        val presenters: MutableList<PresenterField<in PhoneApproveFragment>> = ArrayList(1)
        presenters.add(
            PresenterBinder(
                "presenter",
                null,
                PhoneApprovePresenter::class.java
            )
        )
        return presenters
    }
}
