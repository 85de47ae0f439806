package ru.brirolor.auth.config

import androidx.fragment.app.FragmentActivity

/** Shows the app's help when the sign-in start screen's help button is pressed. */
interface AuthHelpCallback {

    fun onHelpClicked(activity: FragmentActivity?)
}
