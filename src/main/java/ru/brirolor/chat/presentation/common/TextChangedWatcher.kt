package ru.brirolor.chat.presentation.common

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports the full current text after every single edit. Null text is passed on as an empty
 * string.
 */
class TextChangedWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // игнорируем, будем реагировать на каждое изменение текст вместо одного после всех изменений
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // игнорируем, будем реагировать на каждое изменение текст вместо одного до всех изменений
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(text?.toString() ?: "")
    }
}
