/*
 * Consumer that, for classId 0, passes each value to a Kotlin function, and for any other id
 * ignores the value and shows the LoginByPhonePresenter's loading indicator.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Consumer

import ru.brirolor.auth.presentation.phone.login.LoginByPhonePresenter

class ChatRepositoryExternalSyntheticLambda18(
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
                val presenter = target as LoginByPhonePresenter
                presenter.viewState.setLoadingVisible(true)
            }
        }
    }
}
