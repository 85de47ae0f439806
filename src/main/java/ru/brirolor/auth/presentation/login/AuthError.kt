package ru.brirolor.auth.presentation.login

import androidx.annotation.StringRes

/** A sign-in error shown as a dialog: its title and message. */
data class AuthError(@StringRes val title: Int, @StringRes val message: Int)
