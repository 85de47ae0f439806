/*
 * Drives the password-restore screen: the typed email gates the restore button, restore() sends
 * the trimmed address through AuthInteractor, and the outcome becomes view commands. Every call
 * goes to viewState rather than to a live view, so the calls are kept and replayed when a view
 * attaches. A 403 whose message names a known restore error gets a dedicated title and message.
 * Every other failure goes to DataErrorHandler with a generic restore fallback.
 */
package ru.brirolor.auth.presentation.restore

import io.reactivex.android.schedulers.AndroidSchedulers

import moxy.InjectViewState

import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.extensions.isHttpExceptionCode
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.network.model.ApiRestoreError
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.extern.R

@InjectViewState
class RestorePasswordPresenter(
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BasePresenter<RestorePasswordView>() {

    /** Restore is enabled while the typed email is not blank. */
    var email: String? = null
        set(value) {
            field = value
            viewState.setRestoreEnabled(!value.isNullOrBlank())
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts disabled because email is still null until the user types; back navigation stays
        // allowed until a restore succeeds.
        viewState.setRestoreEnabled(false)
        viewState.setBackNavigationEnabled(true)
    }

    fun restore() {
        val email = email?.trim() ?: return
        // Input of only whitespace, e.g. "   ", trims to empty and shows the format error without
        // calling the server.
        if (email.isEmpty()) {
            viewState.setEmailError(R.string.ru_brirolor_auth_error_restore_email_wrong_format)
            return
        }

        // Results are observed on the main thread so the view-state calls below run there.
        authInteractor.restorePassword(email)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.hideKeyboard()
                viewState.setEmailError(null)
            }
            .doOnSubscribe {
                viewState.setLoadingVisible(true)
            }
            .doOnTerminate {
                viewState.setLoadingVisible(false)
            }
            .subscribe({
                // Back navigation is turned off before the success state is shown, and the success
                // state uses the trimmed address.
                viewState.setBackNavigationEnabled(false)
                viewState.showPasswordRestoredSuccess(email)
            }, {
                val showMessage: (Int) -> Unit = { viewState.showMessage(it) }
                // Only a 403 is checked against known restore errors; other codes and non-HTTP
                // errors fall through to the generic handler.
                if (it.isHttpExceptionCode(403)) {
                    val httpMessage = it.getHttpExceptionMessage()
                    // The first known restore error whose key occurs in the server message
                    val restoreError = if (httpMessage.isNotEmpty()) {
                        // Matching follows enum declaration order, so when the message contains
                        // several keys the earliest declared entry wins.
                        ApiRestoreError.values().firstOrNull { error ->
                            httpMessage.contains(error.key, ignoreCase = true)
                        }
                    } else {
                        null
                    }
                    if (restoreError != null) {
                        // The when has no else branch, so it must cover every ApiRestoreError
                        // entry; a new entry needs a matching AuthError here.
                        val restoreMessage = when (restoreError) {
                            ApiRestoreError.RestoreTooFast -> AuthError(
                                R.string.ru_brirolor_auth_error_restore_pass_too_fast_title,
                                R.string.ru_brirolor_auth_error_restore_pass_too_fast_message
                            )
                            ApiRestoreError.BadRestoreEmail -> AuthError(
                                R.string.ru_brirolor_auth_error_restore_pass_bad_email_title,
                                R.string.ru_brirolor_auth_error_restore_pass_bad_email_message
                            )
                            ApiRestoreError.EmailNotFound -> AuthError(
                                R.string.ru_brirolor_auth_error_restore_pass_email_not_found_title,
                                R.string.ru_brirolor_auth_error_restore_pass_email_not_found_message
                            )
                        }
                        viewState.setError(restoreMessage)
                        // Returning here skips the generic handler, so the user sees only the
                        // specific error.
                        return@subscribe
                    }
                }
                // Reached for unmatched 403s and for every other failure; the common restore
                // string is passed as the fallback message.
                dataErrorHandler.handle(it, showMessage, R.string.ru_brirolor_auth_error_restore_common)
            }).disposeLater()
    }
}
