/*
 * Runnable that smoothly scrolls the held RecyclerView to its fixed position each time it runs.
 */
package ru.brirolor.extern.presentation.extensions

import androidx.recyclerview.widget.RecyclerView

class ConstantScrollToPositionRunnable(val recyclerView: RecyclerView, val position: Int) : Runnable {
    override fun run() {
        recyclerView.smoothScrollToPosition(position)
    }
}
