/*
 * Sealed load states for a document flow item; only Success carries the loaded aggregate.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.entity.DocumentFlowAggregate

sealed class ItemState {
    object Init : ItemState()
    data class Loading(val isRefreshing: Boolean) : ItemState()
    object Error : ItemState()
    data class Success(val value: DocumentFlowAggregate) : ItemState()
}
