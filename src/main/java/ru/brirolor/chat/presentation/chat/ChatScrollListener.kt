/*
 * Tells a callback whether the chat list sits near its bottom or has scrolled away from it,
 * calling it only when that state changes. Each scroll event compares the adapter's item count
 * with the last visible position.
 */
package ru.brirolor.chat.presentation.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener(val listener: (ChatScrollDirection) -> Unit) : RecyclerView.OnScrollListener() {

    /**
     * Starts as null, so the first scroll event always fires the callback; after that each
     * direction is reported once until the other one is reported.
     */
    var lastInvokedDirection: ChatScrollDirection? = null

    // Number of items below the last visible one after which the list counts as scrolled away from the bottom
    val threshold: Int = 3

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: return

        recyclerView.adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            // Positions start at zero. With 20 items, a last visible position of 16 gives 4 > 3,
            // which is Top, while 17 gives 3, which is Bottom. An empty list with no visible item
            // (-1) gives 1, which is Bottom.
            if (itemCount - lastVisibleItemPosition > threshold) {
                if (lastInvokedDirection != ChatScrollDirection.Top) {
                    lastInvokedDirection = ChatScrollDirection.Top
                    listener(lastInvokedDirection!!)
                }
            } else {
                if (lastInvokedDirection != ChatScrollDirection.Bottom) {
                    lastInvokedDirection = ChatScrollDirection.Bottom
                    listener(lastInvokedDirection!!)
                }
            }
        }
    }
}
