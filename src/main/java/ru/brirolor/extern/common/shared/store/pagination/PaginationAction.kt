package ru.brirolor.extern.common.shared.store.pagination

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.paging.EntityPage
import ru.brirolor.extern.common.shared.store.Action

/***
 * Действия с общим состоянием постраничной загрузки документов
 */
sealed class PaginationAction<T> : Action {

    /***
     * получение первой страницы документов
     */
    class InitRequest<T> : PaginationAction<T>()

    /***
     * загружена первая страница документов
     * @param entityPage обернутая в результат загрузки страница сущностей
     */
    data class InitRequestLoaded<T>(
        val entityPage: NetworkResult<EntityPage<T>>
    ) : PaginationAction<T>()

    /***
     * получение следующей страницы документов
     */
    class PaginationRequest<T> : PaginationAction<T>()

    /***
     * загружена следующую страницу документов
     * @param entityPage обернутая в результат загрузки страница сущностей
     */
    data class PaginationRequestLoaded<T>(
        val entityPage: NetworkResult<EntityPage<T>>
    ) : PaginationAction<T>()

    /***
     * повторная попытка получения следующей страницы документов после ошибка загрузки
     */
    class RetryRequest<T> : PaginationAction<T>()
}
