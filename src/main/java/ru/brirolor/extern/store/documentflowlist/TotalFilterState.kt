package ru.brirolor.extern.store.documentflowlist

import android.os.Parcel
import android.os.Parcelable

/**
 * Состояние фильтров документов.
 *
 * Содержит данные о фильтрах, выбранных пользователем на основе которых производится загрузка списка документов,
 * а также данные о фильтрах, над которыми пользователь производит действие (выбор фильтров для обновления списка документов).
 *
 * Кроме этого, содержит данные о загрузке общего числа документов (документы, на которые повлиял бы набор выбираемых
 * в данный момент фильтров - [tempFiltersState]. Эта загрузка производится для cледования за состоянием фильтра.
 * Соответственно этой загрузке могут отображаться виджеты, показывающие процесс загрузки или общее число документов.
 */
data class TotalFilterState(
    val selectedFilters: FilterState = FilterState(),
    val tempFiltersState: TempFilterState = TempFilterState(),
    val tempFilterDocumentsTotalCount: Int = 0,
    val isTempFilterDocumentsTotalCountLoading: Boolean = false,
) {
    data class SavedState(
        val selectedFilters: FilterState.SavedState,
        val tempFiltersState: TempFilterState.SavedState,
        val tempFilterDocumentsTotalCount: Int,
        val isTempFilterDocumentsTotalCountLoading: Boolean,
    ): Parcelable {
        override fun describeContents(): Int =
            0

        /**
         * Fields are written back to back with no length or tag, so this order must match the
         * reads in createFromParcel exactly. Each nested state reads its own part from the same
         * parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(selectedFilters, flags)
            tempFiltersState.writeToParcel(dest, flags)
            dest.writeInt(tempFilterDocumentsTotalCount)
            // Boolean stored as an int, 1 for true and 0 for false. On reading, any nonzero value
            // restores true.
            dest.writeInt(if (isTempFilterDocumentsTotalCountLoading) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(
                        parcel.readParcelable(FilterState.SavedState::class.java.classLoader)!!,
                        TempFilterState.SavedState.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<SavedState?> =
                    arrayOfNulls(size)
            }
        }

    }
}
