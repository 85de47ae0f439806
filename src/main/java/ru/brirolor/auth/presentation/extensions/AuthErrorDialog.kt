package ru.brirolor.auth.presentation.extensions

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.extern.R

/** Shows the error's title and message with a button that only closes the dialog. */
fun showAuthErrorAlertDialog(context: Context, error: AuthError) {
    MaterialAlertDialogBuilder(context)
        .setTitle(error.title)
        .setMessage(error.message)
        .setNegativeButton(R.string.ru_brirolor_auth_login_error_dialog_negative, null)
        .show()
}

@JvmName("showAuthErrorAlertDialogOn")
fun Context.showAuthErrorAlertDialog(error: AuthError) = showAuthErrorAlertDialog(this, error)
