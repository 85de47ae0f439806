package ru.brirolor.chat.extensions

import android.view.View

/** Shown when true, otherwise gone. */
fun View.visibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hidden (keeping its place) when true, otherwise shown. */
fun View.invisibility(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Enabled and opaque when true, otherwise disabled and half transparent. */
fun View.availability(available: Boolean) {
    isEnabled = available
    alpha = if (available) 1f else 0.5f
}
