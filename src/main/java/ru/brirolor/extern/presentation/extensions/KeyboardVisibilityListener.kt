/*
 * Global layout listener that reads keyboard visibility from layoutView's root insets. It calls
 * keyboardCallback only when that value differs from the shared flag, then stores the new value.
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
class KeyboardVisibilityListener(val layoutView: View, val keyboardVisible: Ref.BooleanRef, target: View, val keyboardCallback: (keyboardVisible: Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Null insets, such as before the view is attached, are treated as hidden.
        val keyboardVisible = ViewCompat.getRootWindowInsets(layoutView)?.isVisible(WindowInsetsCompat.Type.ime())
                ?: false

        // The flag comes from the caller, who can set the starting state and read each update.
        if (keyboardVisible != this.keyboardVisible.element) {
            keyboardCallback.invoke(keyboardVisible)
            this.keyboardVisible.element = keyboardVisible
        }
    }
}
