/*
 * Supplies an observable list of organization filter entries whose updates are diffed off the main
 * thread by AsyncDiffObservableList, using one shared callback that decides which entries are the
 * same row and whether a row changed.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.organization

import androidx.recyclerview.widget.DiffUtil

import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

class OrganizationsObservableList : AsyncDiffObservableList<OrganizationListEntityViewModel>(callback) {
    var organizationListSize = 0

    companion object {
        private val callback = object : DiffUtil.ItemCallback<OrganizationListEntityViewModel>() {

            override fun areContentsTheSame(
                oldItem: OrganizationListEntityViewModel,
                newItem: OrganizationListEntityViewModel
            ): Boolean {
                // Uses equals, so a row is rebound only when equals reports a difference.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: OrganizationListEntityViewModel,
                newItem: OrganizationListEntityViewModel
            ): Boolean {
                // Item entries match by id, while the All entry and the State entry each act as a
                // single fixed slot, so a new instance updates that row in place; entries of
                // different kinds never match.
                return when {
                    oldItem is OrganizationListEntityViewModel.Item &&
                            newItem is OrganizationListEntityViewModel.Item -> oldItem.id == newItem.id
                    oldItem is OrganizationListEntityViewModel.All &&
                            newItem is OrganizationListEntityViewModel.All -> true
                    oldItem is OrganizationListEntityViewModel.State &&
                            newItem is OrganizationListEntityViewModel.State -> true
                    else -> false
                }
            }
        }
    }
}
