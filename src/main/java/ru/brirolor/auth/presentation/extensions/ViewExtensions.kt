/*
 * Extension helpers that turn a Boolean into View state: enabled with full or 0.6 alpha, shown
 * versus GONE or INVISIBLE, and whether autofill uses the view.
 */
package ru.brirolor.auth.presentation.extensions

import android.os.Build
import android.view.View

fun View.setAccessible(isAccessible: Boolean) {
    isEnabled = isAccessible
    alpha = if (isAccessible) 1f else 0.6f
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setHidden(isHidden: Boolean) {
    visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
}

/**
 * Does nothing below API 26 (O). Turning importance off does not clear hints set by an earlier
 * call.
 */
@Suppress("InlinedApi")
fun View.setAutofillImportant(hintType: String, isImportant: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (isImportant) {
            this.setAutofillHints(hintType)
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        } else {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }
}
