package ru.brirolor.extern.common.domain.models.paging

/**
 * Интерфейс элементов в списке для поддержки пагинации
 */
interface PaginationItem {

    /**
     * Уникальный идентификатор элемента в списке
     */
    val uniqueId: String
}
