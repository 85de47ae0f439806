package ru.brirolor.auth.presentation.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.presentation.auth.AuthFragment
import ru.brirolor.extern.R

/**
 * Hosts the sign-in screens, started by AuthManager.authorize. The first screen is AuthFragment;
 * a confirmed sign-in goes to the app's AuthCallback.
 */
internal class MainActivity : MvpAppCompatActivity(), MainView {

    @InjectPresenter
    lateinit var presenter: MainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ru_brirolor_auth_activity_main)
        // After recreation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            navigateFragment(AuthFragment(), false)
        }
    }

    /** Shows the fragment in place of the current one; with addToBackStack, back returns to it. */
    fun navigateFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.ru_brirolor_auth_flContainer, fragment)
            if (addToBackStack) addToBackStack(null)
            commit()
        }
    }

    /** The screens show an up arrow in their toolbars: it goes back one screen. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onAuthorizationSuccess(callback: AuthCallback?) {
        callback?.onAuthorizationSucceed(this)
    }
}
