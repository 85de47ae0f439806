/*
 * Consumer whose classId picks one of two behaviours: id 0 feeds each value to a Kotlin function,
 * and any other id treats the target as a PhoneApprovePresenter and the value as an AuthResult.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Consumer

import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.presentation.phone.approve.PhoneApprovePresenter
import ru.brirolor.auth.presentation.phone.approve.PhoneApprovePresenterOnLoginSmsCodeComplete4Function

class ChatRepositoryExternalSyntheticLambda15(
    val classId: Int,
    val target: Any,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (classId) {
            0 -> {
                (target as Function1<Any, Any?>).invoke(value)
            }
            else -> {
                val presenter = target as PhoneApprovePresenter
                val result = value as AuthResult
                val onSessionConfirmed = PhoneApprovePresenterOnLoginSmsCodeComplete4Function(presenter.authAnalytics)
                // A multi-factor result only shows the unsupported-factor dialog; nothing is
                // reported as a success, and results of any other kind do nothing.
                if (result is AuthResult.MultiFactorRequired) {
                    presenter.viewState.showUnsupportedFactorDialog()
                } else if (result is AuthResult.SessionConfirmed) {
                    // On a confirmed session, the stored user id and the flow's phone go to the
                    // analytics function first, and only after that is AuthorizationSuccess
                    // published.
                    onSessionConfirmed.invoke(
                        presenter.authInteractor.credentialsRepository.storage.getString("ru_brirolor_auth_user_id"),
                        presenter.approveFlow.phone
                    )
                    presenter.authEventDispatcher.subject.onNext(AuthEvent.AuthorizationSuccess)
                }
            }
        }
    }
}
