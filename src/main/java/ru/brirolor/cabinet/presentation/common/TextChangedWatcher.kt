/*
 * Adapts Android's three-callback TextWatcher to one lambda that gets the field's current text as
 * a String on every change; the before and after callbacks do nothing.
 */
package ru.brirolor.cabinet.presentation.common

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(val onTextChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {
        // A null sequence becomes the empty string, so the callback never receives null.
        val charString = char?.toString() ?: ""
        onTextChanged.invoke(charString)
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
