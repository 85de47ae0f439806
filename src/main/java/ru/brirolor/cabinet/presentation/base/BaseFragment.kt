/*
 * Shared behaviour for screens shown inside a FlowFragment. Navigation and flow finishing are
 * forwarded to the parent fragment, messages appear as long snackbars on the activity content
 * view, and soft-keyboard helpers are provided. The keyboard is hidden on every pause, and
 * subclasses cannot override onPause.
 */
package ru.brirolor.cabinet.presentation.base

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import moxy.MvpAppCompatFragment
import ru.brirolor.cabinet.presentation.CabinetScreen

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    abstract fun onBackPressed()

    final override fun showMessage(@StringRes messageRes: Int) {
        // Does nothing when the fragment is detached from an activity or the content view is
        // missing.
        activity?.findViewById<View>(android.R.id.content)?.run {
            Snackbar.make(this, resources.getText(messageRes), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun navigateTo(screen: CabinetScreen) {
        flowFragment().navigateTo(screen)
    }

    override fun navigateBack() {
        flowFragment().navigateBack()
    }

    protected open fun finishFlow() {
        flowFragment().finishFlow()
    }

    /**
     * Requires the parent fragment to be a FlowFragment; any other parent, or none, makes this
     * cast throw.
     */
    private fun flowFragment() = parentFragment as FlowFragment

    open fun closeScreen() {
        finishFlow()
    }

    /**
     * Resolves the theme attribute, following references, to a color resource id and loads that
     * color.
     */
    protected fun getThemeColor(@AttrRes attr: Int): Int {
        return TypedValue().run {
            requireContext().theme.resolveAttribute(attr, this, true)
            ContextCompat.getColor(requireContext(), resourceId)
        }
    }

    protected fun AppCompatEditText.setOnEnterListener(function: () -> Unit) {
        // Returns true for every action, so all editor actions are consumed; only Done hides the
        // keyboard and runs the callback.
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                function()
            }
            true
        }
    }

    protected fun showKeyboard(textField: AppCompatEditText) {
        textField.requestFocus()
        // Focus is requested first so the forced soft input goes to this field.
        requireActivity().getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ).let { im ->
            (im as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
    }

    // Prefers the currently focused view; the given field is used only when nothing has focus
    protected fun hideKeyboard(fallbackView: EditText? = null) {
        val view = activity?.currentFocus ?: fallbackView
        view?.let {
            val manager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    final override fun onPause() {
        hideKeyboard()
        super.onPause()
    }
}
