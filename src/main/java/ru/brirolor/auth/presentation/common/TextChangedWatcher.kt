/*
 * Adapts TextWatcher to one callback that receives the full new text on each change, passing null
 * text as an empty string.
 */
package ru.brirolor.auth.presentation.common

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(
    private val onTextChanged: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
