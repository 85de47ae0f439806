/*
 * Observable list that applies updates through an asynchronous diff, using one shared item
 * callback. Items count as the same entry when their ids are equal, and their contents match when
 * the objects are equal. The index lookups read the differ's current list directly, so they see
 * the last committed snapshot. documentFlowListSize is a separate mutable count that this class
 * never updates.
 */
package ru.brirolor.extern.presentation.documentflowlist

import androidx.recyclerview.widget.DiffUtil

import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

class DocumentFlowObservableList :
    AsyncDiffObservableList<DocumentFlowListEntityViewModel>(callback) {
    var documentFlowListSize: Int = 0

    override fun contains(element: DocumentFlowListEntityViewModel?): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: DocumentFlowListEntityViewModel?): Int {
        // Searches only the committed snapshot, so a list still being diffed is not yet visible
        // here.
        return differ.currentList.indexOf(element)
    }

    override fun lastIndexOf(element: DocumentFlowListEntityViewModel?): Int {
        return differ.currentList.lastIndexOf(element)
    }

    override fun remove(element: DocumentFlowListEntityViewModel?): Boolean {
        return super.remove(element)
    }

    companion object {
        private val callback =
            object : DiffUtil.ItemCallback<DocumentFlowListEntityViewModel>() {
                override fun areItemsTheSame(
                    oldItem: DocumentFlowListEntityViewModel,
                    newItem: DocumentFlowListEntityViewModel
                ): Boolean = oldItem.id == newItem.id

                // Uses the item's equals, so an entry with the same id but a changed value is
                // reported as changed and rebound.
                override fun areContentsTheSame(
                    oldItem: DocumentFlowListEntityViewModel,
                    newItem: DocumentFlowListEntityViewModel
                ): Boolean = oldItem == newItem
            }
    }
}
