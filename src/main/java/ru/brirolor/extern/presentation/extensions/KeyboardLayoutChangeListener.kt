/*
 * Reports the keyboard state once, on the first layout change of the view this listener is
 * attached to. It then registers a global layout listener on target that reports only later
 * changes.
 */
package ru.brirolor.extern.presentation.extensions

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import kotlin.jvm.internal.Ref

/**
 * Класс для реализации отследивания открытия/закрытия клавиатуры на экране.
 */
class KeyboardLayoutChangeListener(val target: View, val keyboardCallback: (keyboardVisible: Boolean) -> Unit) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Detaching first makes the initial report and the listener registration happen once;
        // otherwise every layout change would add another global layout listener.
        view.removeOnLayoutChangeListener(this)

        // A mutable holder lets the anonymous listener below read and update the last reported
        // state; missing root insets count as keyboard hidden.
        val keyboardVisible = Ref.BooleanRef()
        keyboardVisible.element = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
                ?: false

        keyboardCallback.invoke(keyboardVisible.element)

        target.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val visible = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
                        ?: false

                // Calls back only when visibility flips, for example false then true, not on every
                // layout pass.
                if (visible != keyboardVisible.element) {
                    keyboardCallback.invoke(visible)
                    keyboardVisible.element = visible
                }
            }
        })
    }
}
