package ru.brirolor.extern.presentation.documentflowlist

import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

/**
 * Стейт экрана списка документо-оборотов
 *
 * @param [entities] список документооборотов
 * @param [isFirstRequestLoading] признак загрузки первой страницы списка
 * @param [isPaginationLoading] признак загрузки страницы в постраничной навигации
 * @param [isError] признак ошибки запроса
 * @param [selectedFilter] выбранный фильтр
 * @param [isFilterIconChecked] признак того, что фильтр применен
 * @param [isNotFoundMessageVisible] признак отображения подсказки о том, что ничего не найдено
 * @param [isEmptyDocumentsMessageVisible] признак отображения подсказки о пустом списке документов
 * @param [isErrorWithEmptyDocumentsMessageVisible] признак отображения сообщения об ошибке при пустом списке документов
 * @param [bannersUi] список баннеров, которые отображаются в ленте
 * @param [isCloseNewYearBannersDialogVisible] признак отображения диалога для закрытия новогоднего банера
 */
data class DocumentFlowListScreenState(
    val entities: DocumentFlowEntitiesList,
    val isFirstRequestLoading: Boolean,
    val isPaginationLoading: Boolean,
    val isError: Boolean,
    val selectedFilter: DocumentFlowFilterType,
    val isFilterIconChecked: Boolean,
    val isNotFoundMessageVisible: Boolean,
    val isEmptyDocumentsMessageVisible: Boolean,
    val isErrorWithEmptyDocumentsMessageVisible: Boolean,
    val bannersUi: List<BannerItemUi>,
    val isCloseNewYearBannersDialogVisible: Boolean,
)
