/*
 * Forwards the keyboard's Done action to a callback with the field's current text, and returns
 * false so the event counts as unconsumed.
 */
package ru.brirolor.auth.presentation.common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorDoneListener() : TextView.OnEditorActionListener {

    /**
     * When the no-argument constructor is used, this must be assigned before the first Done
     * action.
     */
    lateinit var editorDoneFunc: (String) -> Unit

    constructor(onEditorDone: () -> Unit) : this() {
        this.editorDoneFunc = { onEditorDone() }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val s = v?.text?.toString() ?: ""
            editorDoneFunc.invoke(s)
        }
        return false
    }
}
