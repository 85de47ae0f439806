package ru.brirolor.extern.store.organization

import ru.brirolor.extern.repository.model.Organization
import ru.brirolor.extern.repository.model.OrganizationResult
import ru.brirolor.extern.store.Action
import ru.brirolor.extern.store.pagination.PaginationAction

/**
 * Действия хранилища, связанные со списком организаций.
 */
sealed class OrganizationGeneralAction : Action {
    /**
     * Пагинация
     */
    data class PaginationRequest(val value: PaginationAction<Organization>) : OrganizationGeneralAction()

    /**
     * Инициация первого запроса на получение списка организаций с заданным поисковым запросом.
     */
    data class InitRequestWithSearchQuery(val query: String) : OrganizationGeneralAction()

    /**
     * Обработка ответа на загрузку организаций по url следующей страницы.
     */
    data class HandleUrlOrganizationLoadResult(
        val result: OrganizationResult
    ) : OrganizationGeneralAction()

    /**
     * Обработка ответа после первого запроса на организации ([FirstOrganizationLoad]).
     */
    data class HandleFirstOrganizationLoadResult(
        val result: OrganizationResult
    ) : OrganizationGeneralAction()

    /**
     * Carries no query, unlike InitRequestWithSearchQuery. As an object, every dispatch is the
     * same instance, so repeated refreshes cannot be told apart.
     */
    object RefreshInitRequestWithSearchQuery : OrganizationGeneralAction()
}
