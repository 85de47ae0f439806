/*
 * An RxJava Consumer whose behaviour depends on classId: with 0, target is treated as a function
 * and receives each value, while any other classId treats target as a LoginByPassPresenter and
 * hides its keyboard, ignoring the value.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

import ru.brirolor.auth.presentation.login.LoginByPassPresenter

/* synthetic */ class ChatPresenterExternalSyntheticLambda28(val classId: Int, val target: Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        // If classId does not match the kind of target stored, the cast in the chosen branch
        // throws ClassCastException.
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Any?
                function(obj)
            }
            else -> {
                // Subscription side effect of the login-by-password flow
                val presenter = target as LoginByPassPresenter
                presenter.viewState.hideKeyboard()
            }
        }
    }
}
