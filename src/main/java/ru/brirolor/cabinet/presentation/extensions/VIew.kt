/*
 * False uses GONE rather than INVISIBLE, so the hidden view frees its layout space.
 */
package ru.brirolor.cabinet.presentation.extensions

import android.view.View

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
