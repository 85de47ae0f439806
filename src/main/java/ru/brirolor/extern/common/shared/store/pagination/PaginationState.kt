/*
 * Holds the paged-loading state: the current loading type, the loading phase and the loaded items.
 * SavedState keeps only the phase and the items, leaving loadingType out.
 */
package ru.brirolor.extern.common.shared.store.pagination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/***
 *  Общее состояние постраничной загрузки документов
 */
data class PaginationState<T : Parcelable>(

    val loadingType: PaginationLoadingType = PaginationLoadingType.NO_LOADING,

    val loadingState: PaginationLoadingState = PaginationLoadingState.FirstRequest,

    val entityList: List<T> = emptyList()

) {
    @Parcelize
    data class SavedState<T : Parcelable>(
        val loadingState: PaginationLoadingState,
        val entityList: List<T>
    ) :
        Parcelable
}
