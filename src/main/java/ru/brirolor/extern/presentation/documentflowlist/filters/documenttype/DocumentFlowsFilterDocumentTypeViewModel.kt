/*
 * Keeps a diffable list of document type rows in sync with the global store. On creation it
 * subscribes to the store state, which is converted from a coroutine stream to an Rx observable
 * and delivered on the UI thread. Each emission rebuilds all rows and hands them to the list,
 * which diffs them with the companion callback. The subscription goes to disposeLater, so its
 * release is tied to BaseViewModel.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.documenttype

import androidx.recyclerview.widget.DiffUtil

import kotlinx.coroutines.rx2.asObservable

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersMapper
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.store.global.GlobalStore
import com.github.terrakok.cicerone.Router

import timber.log.Timber

class DocumentFlowsFilterDocumentTypeViewModel constructor(
        val store: GlobalStore,
        private val mapper: DocumentFlowFiltersMapper,
        val router: Router
) : BaseViewModel() {
    val documentTypes = DiffObservableList(callback)

    init {
        store.observeState().asObservable()
                .observeOnUi()
                .subscribe({ state ->
                    val selectedDocumentType = state.documentFlowListState.totalFilterState.tempFiltersState.filterState.documentType

                    val documentFilterViewModels = documentTypes

                    // Rebuilt from every filter type on each emission, in the order of
                    // DocumentFlowFilterType.values. At most one item is selected, matched against
                    // the temporary, not yet applied, filters.
                    val types = DocumentFlowFilterType.values.map { documentType ->
                        DocumentTypeViewModel(documentType, mapper.mapTypeToString(documentType), documentType == selectedDocumentType)
                    }

                    // update diffs the new rows against the current ones. Because rows are
                    // compared as data-class values, moving the selection from A to B changes only
                    // those two rows.
                    documentFilterViewModels.update(types)
                }, { e ->
                    Timber.e(e)
                })
                .disposeLater()
    }

    companion object {
        val callback = object : DiffUtil.ItemCallback<DocumentTypeViewModel>() {
            // Rows are identified by filter type, so a selection change counts as a content
            // change, not a removal and insertion.
            override fun areItemsTheSame(oldItem: DocumentTypeViewModel, newItem: DocumentTypeViewModel) = oldItem.documentFlowFilterType == newItem.documentFlowFilterType
            override fun areContentsTheSame(oldItem: DocumentTypeViewModel, newItem: DocumentTypeViewModel) = oldItem == newItem
        }
    }
}
