package ru.brirolor.extern.feature.documentflow.domain.documentFlow.state

import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregate

/**
 * Document flow item state
 */
sealed class ItemState {
    /**
     * Initial state before start loading
     */
    object Init : ItemState()

    /**
     * Loading state
     * @param isRefreshing flag for refreshing item already loaded
     */
    internal data class Loading(val isRefreshing: Boolean) : ItemState()

    /**
     * Error state
     */
    object Error : ItemState()

    /**
     * Success state
     * @param value loaded document flow item
     */
    internal data class Success(val value: DocumentFlowAggregate) : ItemState()

}
