/*
 * Turns store state into the rows and flags of an organization filter list. Each state emission
 * sets the loading, not-found and error flags, then rebuilds the rows. It fires itemsSizeChanged
 * when the row count changes. A debounced search stream sends search-query requests back to the
 * store. Construction also starts the async handler and the first page request.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.organization

import androidx.databinding.ObservableBoolean
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.organization.OrganizationAsyncHandler
import ru.brirolor.extern.store.organization.OrganizationGeneralAction
import ru.brirolor.extern.store.pagination.PaginationAction
import ru.brirolor.extern.store.pagination.PaginationLoadingType
import ru.brirolor.livedata.SingleLiveData
import com.github.terrakok.cicerone.Router
import timber.log.Timber

class DocumentFlowsFilterOrganizationViewModel(
    private val store: Store,
    private val organizationAsyncHandler: OrganizationAsyncHandler,
    private val router: Router
): BaseViewModel() {

    val organizations = OrganizationsObservableList()
    val isNotFoundOrganizationsVisible = ObservableBoolean()
    val isErrorWithEmptyOrganizationsMessageVisible = ObservableBoolean()
    val isFirstRequestLoading = ObservableBoolean()
    val itemsSizeChanged = SingleLiveData<Unit>()

    /**
     * Raw search text pushed in from the view; it is only read by the debounce pipeline below.
     */
    val searchSubject = PublishSubject.create<String>()

    init {
        store.observeState()
            .observeOnUi()
            .subscribe(
                {
                    val isFirstRequestLoading = it.organizationState.paginationState.loadingType == PaginationLoadingType.INIT_REQUEST
                    // "Not found" needs an idle, empty list and a non-empty query, so an empty
                    // list with no search shows no such message.
                    val isNotFoundOrganizationListVisible = it.organizationState.paginationState.entityList.isEmpty() &&
                            it.organizationState.paginationState.loadingType == PaginationLoadingType.NO_LOADING &&
                            it.organizationState.searchQuery.isNotEmpty()
                    // An error with rows already loaded does not show this message; it becomes a
                    // trailing error row instead.
                    val isErrorMessageVisible = it.organizationState.paginationState.entityList.isEmpty() &&
                            it.organizationState.paginationState.loadingType == PaginationLoadingType.ERROR

                    this.isFirstRequestLoading.set(isFirstRequestLoading)
                    isErrorWithEmptyOrganizationsMessageVisible.set(isErrorMessageVisible)
                    isNotFoundOrganizationsVisible.set(isNotFoundOrganizationListVisible)

                    // The selection comes from the temporary filters, so the mark follows the
                    // choice before it is applied.
                    val selectedOrganization = it.documentFlowListState.totalFilterState.tempFiltersState.organization
                    val currentOrganizationList = it.organizationState.paginationState.entityList
                        .map { organization ->
                            OrganizationListEntityViewModel.Item(
                                id = organization.id,
                                organization = organization,
                                title = organization.name,
                                subtitle = if (organization.inn.isBlank() || organization.kpp.isBlank()) {
                                    // If either part is blank the two are joined without a dash,
                                    // e.g. inn "7701" with blank kpp gives "7701".
                                    organization.inn + organization.kpp
                                } else {
                                    organization.inn + "-" + organization.kpp
                                },
                                isSelected = selectedOrganization?.id == organization.id
                            )
                        }
                    // Previous count, kept before it is overwritten below so a change can be
                    // detected.
                    val organizationsSize = organizations.organizationListSize
                    // The "All" row leads only when there is no query and no error message. It
                    // reads the flag set a few lines above, so that set must come first. It is
                    // selected when no organization is chosen or its id is empty.
                    val newList = (
                            (if (it.organizationState.searchQuery.isEmpty() && !isErrorWithEmptyOrganizationsMessageVisible.get())
                                listOf(
                                    OrganizationListEntityViewModel.All(
                                        isSelected = selectedOrganization?.id.isNullOrEmpty()
                                    )
                                )
                            else emptyList()) + currentOrganizationList
                    )
                    val isErrorLoading = it.organizationState.paginationState.loadingType == PaginationLoadingType.ERROR && it.organizationState.paginationState.entityList.isNotEmpty()
                    val isPaginationLoading = it.organizationState.paginationState.loadingType == PaginationLoadingType.PAGINATION_REQUEST
                    // The stored count excludes the trailing state row, so showing or hiding a
                    // loading or error indicator alone does not fire itemsSizeChanged.
                    organizations.organizationListSize = newList.size
                    // At most one status row is appended, and pagination loading wins over a
                    // pagination error.
                    if (isPaginationLoading) {
                        organizations.update(newList + listOf(OrganizationListEntityViewModel.State(isLoading = true)))
                    } else if (isErrorLoading) {
                        organizations.update(newList + listOf(OrganizationListEntityViewModel.State(isError = true)))
                    } else {
                        organizations.update(newList)
                    }
                    if (organizationsSize != organizations.organizationListSize) {
                        itemsSizeChanged.value = Unit
                    }

                },
                { Timber.e(it) }
            ).also { disposeLater(it) }

        // Waits 300 ms after the last keystroke and trims the text. Repeats are dropped, so "abc "
        // following "abc" sends no second request.
        searchSubject
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .map { it.trim() }
            .distinctUntilChanged()
            .observeOnUi()
            .subscribe(
                { store.proceed(OrganizationGeneralAction.InitRequestWithSearchQuery(it)) },
                { Timber.e(it) }
            ).also { disposeLater(it) }


        // The handler's subscription is disposed together with this view model.
        disposeLater(organizationAsyncHandler.observeStoreEffects())
        // The first page is requested last, after the state and search subscriptions are set up.
        store.proceed(OrganizationGeneralAction.PaginationRequest(PaginationAction.InitRequest()))

    }


}
