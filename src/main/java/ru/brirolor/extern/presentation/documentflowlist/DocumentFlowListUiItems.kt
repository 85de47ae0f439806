package ru.brirolor.extern.presentation.documentflowlist

import ru.brirolor.extern.common.shared.entity.DemandActionState
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType

/**
 * Each entry is either an Item for one document flow, where only date, title and statusIcon may be
 * null, or a State whose loading and error flags both default to false.
 */
sealed class DocumentFlowListUiItems {
    /**
     * Позиция строки списка документов
     * @param documentFlowId id оборота
     * @param date дата документооборота
     * @param title Заголовок документооборота
     * @param statusIcon Иконка статуса документооборота
     * @param statusType Тип статуса документооборота
     * @param description Описание документооборота
     * @param organization Наименование организации
     * @param status статус документооборота
     */
    data class Item(
        val documentFlowId: String,
        val date: String?,
        val title: String?,
        val statusIcon: DocumentFlowStatusIcon?,
        val statusType: DocumentFlowStatusType,
        val description: String,
        val organization: String,
        val status: DemandActionState,
    ) : DocumentFlowListUiItems()

    /**
     * Состояние экрана
     * @param isError признак ошибки
     * @param isLoading признак загрузки
     */
    data class State(
        val isError: Boolean = false,
        val isLoading: Boolean = false
    ) : DocumentFlowListUiItems()
}
