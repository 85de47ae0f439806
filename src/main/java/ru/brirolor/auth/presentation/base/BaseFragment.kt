/*
 * Carries out the BaseView commands for fragments hosted in the app's activity. Messages appear as
 * a Snackbar on the activity's content view. Navigation commands map each Screens value to a new
 * fragment that is handed to MainActivity.navigateFragment. hideKeyboard closes the soft keyboard
 * for the focused view. Navigation acts only when the host is a MainActivity; with any other host,
 * or with no activity attached, those commands do nothing. Screen data travels as an untyped arg,
 * which each branch casts to the type the target fragment expects and stores in its arguments
 * Bundle under a fixed key.
 */
package ru.brirolor.auth.presentation.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar

import moxy.MvpAppCompatFragment

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.auth.AuthFragment
import ru.brirolor.auth.presentation.login.LoginByPassFragment
import ru.brirolor.auth.presentation.main.MainActivity
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFlow
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFragment
import ru.brirolor.auth.presentation.phone.login.LoginByPhoneFragment
import ru.brirolor.auth.presentation.restore.RestorePasswordFragment
import ru.brirolor.auth.presentation.totp.TotpContext
import ru.brirolor.auth.presentation.totp.TotpFragment
import ru.brirolor.auth.presentation.totp.ban.TotpBanContext
import ru.brirolor.auth.presentation.totp.ban.TotpBanFragment
import ru.brirolor.auth.presentation.totp.code.TotpEnterCodeFragment
import ru.brirolor.auth.presentation.totp.refuse.TotpRefuseFragment

/** Базовый фрагмент с базовыми функциями  */
abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    /** Show Home as Up */
    fun setDisplayHomeAsUpEnabled() {
        (this.activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Set toolbar to Activity */
    fun setSupportActionBar(toolbar: Toolbar?) {
        (this.activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    /**
     * The activity's root content view anchors the long Snackbar; with no attached activity or no
     * content view, no message is shown.
     */
    final override fun showMessage(@StringRes messageRes: Int) {
        this.activity?.findViewById<View>(android.R.id.content)?.also { view ->
            Snackbar.make(
                view,
                view.resources.getText(messageRes),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Only AUTH can become the root. Other screens throw IllegalStateException, but only when the
     * host is a MainActivity, since otherwise the when block is never reached.
     */
    final override fun newRootScreen(screen: Screens) {
        (this.activity as? MainActivity)?.also { mainActivity ->
            when (screen) {
                Screens.AUTH -> {
                    val fragment = AuthFragment()
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so
                    // the AUTH fragment starts with no history to go back to.
                    mainActivity.supportFragmentManager.also { fragmentManager ->
                        fragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                    mainActivity.navigateFragment(fragment, false)
                }
                else -> throw IllegalStateException("Unexpected screen: $screen")
            }
        }
    }

    /**
     * Every branch except OPEN_WEB pushes a new fragment, passing true to navigateFragment. AUTH,
     * LOGIN_BY_PASS, LOGIN_BY_PHONE and RESTORE_PASS ignore arg. The other screens need a matching
     * arg: a PhoneApproveFlow for APPROVE, a String URL for OPEN_WEB, a TotpBanContext for
     * TOTP_BAN and a TotpContext for the rest. A null or wrongly typed arg throws at the cast
     * before anything is navigated.
     */
    final override fun navigateTo(screen: Screens, arg: Any?) {
        (this.activity as? MainActivity)?.also { mainActivity ->
            when (screen) {
                Screens.AUTH -> {
                    mainActivity.navigateFragment(AuthFragment(), true)
                }
                Screens.LOGIN_BY_PASS -> {
                    mainActivity.navigateFragment(LoginByPassFragment(), true)
                }
                Screens.LOGIN_BY_PHONE -> {
                    mainActivity.navigateFragment(LoginByPhoneFragment(), true)
                }
                Screens.RESTORE_PASS -> {
                    mainActivity.navigateFragment(RestorePasswordFragment(), true)
                }
                Screens.APPROVE -> {
                    // PhoneApproveFlow is stored as a Serializable under approve_flow, while the
                    // TOTP screens store Parcelable values.
                    mainActivity.navigateFragment(PhoneApproveFragment().apply {
                        this.arguments = Bundle().apply {
                            this.putSerializable("approve_flow",
                                arg as PhoneApproveFlow)
                        }
                    }, true)
                }
                Screens.OPEN_WEB -> {
                    // If no installed app can handle the VIEW intent for the URL, startActivity
                    // throws ActivityNotFoundException. The exception is swallowed, so the user
                    // stays on the current screen with no feedback.
                    try {
                        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg as String)))
                    } catch (ex: ActivityNotFoundException) {
                        //ignore
                    }
                }
                // TOTP_COME, TOTP_ENTER_CODE and TOTP_REFUSE all put a TotpContext under
                // totp_context_key; only TOTP_BAN uses a TotpBanContext under its own key.
                Screens.TOTP_COME -> {
                    mainActivity.navigateFragment(TotpFragment().apply {
                        this.arguments = Bundle().apply {
                            this.putParcelable("totp_context_key", arg as TotpContext)
                        }
                    }, true)
                }
                Screens.TOTP_ENTER_CODE -> {
                    mainActivity.navigateFragment(TotpEnterCodeFragment().apply {
                        this.arguments = Bundle().apply {
                            this.putParcelable("totp_context_key", arg as TotpContext)
                        }
                    }, true)
                }
                Screens.TOTP_BAN -> {
                    mainActivity.navigateFragment(TotpBanFragment().apply {
                        this.arguments = Bundle().apply {
                            this.putParcelable("totp_ban_context_key", arg as TotpBanContext)
                        }
                    }, true)
                }
                Screens.TOTP_REFUSE -> {
                    mainActivity.navigateFragment(TotpRefuseFragment().apply {
                        this.arguments = Bundle().apply {
                            this.putParcelable("totp_context_key", arg as TotpContext)
                        }
                    }, true)
                }
            }
        }
    }

    /**
     * Swaps the top screen for one of the three TOTP screens. The current back stack entry is
     * popped before the new fragment is pushed, so Back leads to the screen beneath the replaced
     * one. Any other screen throws IllegalStateException.
     */
    final override fun navigateReplaceTo(screen: Screens, arg: Any?) {
        (this.activity as? MainActivity)?.also { mainActivity ->
            when (screen) {
                Screens.TOTP_COME -> {
                    // The arguments are built before the pop, so a wrong or null arg throws while
                    // the back stack is still unchanged.
                    val args = Bundle().apply {
                        this.putParcelable("totp_context_key", arg as TotpContext)
                    }
                    val fragment = TotpFragment().apply {
                        this.arguments = args
                    }
                    mainActivity.supportFragmentManager.also { fm ->
                        fm.popBackStack()
                    }
                    mainActivity.navigateFragment(fragment, true)
                }
                Screens.TOTP_ENTER_CODE -> {
                    val args = Bundle().apply {
                        this.putParcelable("totp_context_key", arg as TotpContext)
                    }
                    val fragment = TotpEnterCodeFragment().apply {
                        this.arguments = args
                    }
                    mainActivity.supportFragmentManager.also { fm ->
                        fm.popBackStack()
                    }
                    mainActivity.navigateFragment(fragment, true)
                }
                Screens.TOTP_REFUSE -> {
                    val args = Bundle().apply {
                        this.putParcelable("totp_context_key", arg as TotpContext)
                    }
                    val fragment = TotpRefuseFragment().apply {
                        this.arguments = args
                    }
                    mainActivity.supportFragmentManager.also { fm ->
                        fm.popBackStack()
                    }
                    mainActivity.navigateFragment(fragment, true)
                }
                else -> throw IllegalStateException("Unexpected screen: $screen")
            }
        }
    }

    /**
     * Does nothing when no view has focus, because the focused view's window token identifies the
     * window whose keyboard is closed. HIDE_NOT_ALWAYS leaves open a keyboard that was shown with
     * SHOW_FORCED.
     */
    final override fun hideKeyboard() {
        this.activity?.window?.currentFocus?.also {
            (this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(
                    it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }

}
