/*
 * Builds the list of control-unit filter choices from the global store's state and keeps it in
 * sync. On construction it subscribes to the store, and each emitted state rebuilds one row per
 * filter type, marking the one that matches the temporary filter selection. DiffObservableList
 * then computes the changes against the previous rows. The subscription is handed to the base
 * class for disposal.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority

import androidx.recyclerview.widget.DiffUtil

import kotlinx.coroutines.rx2.asObservable

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.store.global.GlobalStore
import com.github.terrakok.cicerone.Router

import timber.log.Timber

class DocumentFlowsFilterControlUnitViewModel(
        val store: GlobalStore,
        private val mapper: ControlUnitFilterMapper,
        val router: Router
) : BaseViewModel() {

    val controlUnits = DiffObservableList(callback)

    init {
        // The Flow is converted to Rx and observed on the UI thread because update changes the
        // list that bound views observe; an error is only logged, and it ends the subscription.
        store.observeState().asObservable()
                .observeOnUi()
                .subscribe({ state ->
                    val selectedControlUnit = state.documentFlowListState.totalFilterState
                            .tempFiltersState.filterState.controlUnit
                    // For example, if the temporary filter holds Fns, only the Fns row gets
                    // isSelected true and every other row gets false.
                    controlUnits.update(ControlUnitFilterType.values.map {
                        ControlUnitViewModel(
                                controlUnitFilterType = it,
                                text = mapper.mapTypeToString(it),
                                isSelected = it == selectedControlUnit
                        )
                    })
                }, Timber::e)
                .disposeLater()
    }

    companion object {
        private val callback = object : DiffUtil.ItemCallback<ControlUnitViewModel>() {
            override fun areContentsTheSame(
                    oldItem: ControlUnitViewModel,
                    newItem: ControlUnitViewModel
            ) = oldItem == newItem

            // Rows match by filter type, so changing the selection only changes the contents of
            // the old and new selected rows, which are rebound in place.
            override fun areItemsTheSame(
                    oldItem: ControlUnitViewModel,
                    newItem: ControlUnitViewModel
            ) = oldItem.controlUnitFilterType == newItem.controlUnitFilterType
        }
    }
}
