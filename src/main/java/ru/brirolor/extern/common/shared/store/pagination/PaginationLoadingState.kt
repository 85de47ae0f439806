package ru.brirolor.extern.common.shared.store.pagination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/***
 * Структура (в основном) внутренней загрузки
 * хранится отдельно для сохранения в SavedState и слепка состояния
 */
sealed class PaginationLoadingState : Parcelable {

    /***
     * первычная загрузка
     */
    @Parcelize
    object FirstRequest: PaginationLoadingState()

    /***
     * загрузка следующей страницы
     * @param nextUrl адрес следующей страницы
     * @param totalCount общее количество документов
     */
    @Parcelize
    data class NextRequest(val nextUrl: String, val totalCount: Int) : PaginationLoadingState()

    /***
     * обнаружено завершение загрузки всех документов с сервера
     */
    @Parcelize
    object AllDocumentsLoaded : PaginationLoadingState()
}
