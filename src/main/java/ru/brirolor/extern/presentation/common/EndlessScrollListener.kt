/*
 * Asks subclasses for more items when the last visible position of a LinearLayoutManager list
 * comes within three items of its end.
 */
package ru.brirolor.extern.presentation.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(manager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {

    private val layoutManager = manager as LinearLayoutManager

    private val visibleThreshold = 3


    abstract fun onLoadMore()


    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Horizontal-only or zero-offset scroll events are ignored.
        if (dy == 0) return
        loadMoreIfRequired()
    }


    fun loadMoreIfRequired() {
        with(layoutManager) {
            // With 20 items, last visible 17 gives 17+3=20, not above 20, so nothing loads; at
            // position 18 it loads.
            if (findLastVisibleItemPosition() + visibleThreshold > itemCount) {
                onLoadMore()
            }
        }
    }

}
