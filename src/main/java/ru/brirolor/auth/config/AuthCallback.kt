package ru.brirolor.auth.config

import android.app.Activity

/** Told by the sign-in screen once a session is confirmed; the app goes on from here. */
interface AuthCallback {

    fun onAuthorizationSucceed(context: Activity)
}
