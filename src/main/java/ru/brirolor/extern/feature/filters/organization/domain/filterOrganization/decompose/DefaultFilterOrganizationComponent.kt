/*
 * Runs an organization filter screen by turning user events into actions on a store and mapping
 * the store's state into a UI state flow. On creation it sets up back handling, starts a debounced
 * search pipeline, and then sends an initial action with the preselected ids followed by the first
 * page request. Search text takes two paths: it goes straight into the store as the visible query,
 * and it also passes through a subject that debounces, trims and drops repeats before starting a
 * new search request on the main thread. Selecting an organization and resetting filters go
 * through a strategy keyed by the feature argument, not through the store.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent.Companion.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAction
import ru.brirolor.extern.feature.filters.organization.presentation.OrganizationFilterStateUi

import timber.log.Timber

class DefaultFilterOrganizationComponent(
    context: DefaultComponentContext,
    val dependencies: FilterOrganizationDependencies
) : ComponentContext by context, FilterOrganizationComponent {

    private val disposables = context.disposableScope()
    private val cancelableScope = context.cancelableCoroutineScope()
    /**
     * Takes raw query text; only the pipeline built in init subscribes to it.
     */
    val searchSubject = PublishSubject.create<String>()

    init {
        val backHandler = backHandler
        backHandler.defaultBackHandler(dependencies.navigationStore)

        // Example: typing "ab" and then "ab " within 500 ms emits only "ab " once input stops, and
        // that is trimmed to "ab"; if the last value sent was already "ab", distinctUntilChanged
        // drops it and no request is made. The debounce runs on the computation scheduler, so
        // observeOn moves delivery to the main thread before the store is called.
        searchSubject
            .debounce(SEARCH_QUERY_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
            .map(String::trim)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    dependencies.store.proceed(FilterOrganizationAction.InitRequestWithSearchQuery(it))
                },
                {
                    // In RxJava an error ends this subscription, so after it is logged, later
                    // queries no longer reach the store.
                    Timber.e(it)
                }
            )
            .disposeLater()
        // The preselected ids are sent before the first page is requested.
        with(dependencies.store) {
            proceed(FilterOrganizationAction.Initial(dependencies.args.initialSelectedOrganizationIds))
            proceed(FilterOrganizationAction.PaginationRequest(PaginationAction.InitRequest()))
        }
    }

    /**
     * containsAll only checks that the initial ids cover the selected ones, so the size check
     * handles a smaller selection. Example: initial {1,2} and selected {1} gives sizes 2≠1, so the
     * button is visible; selected {1,3} fails containsAll, so it is visible; selected {2,1} hides
     * it.
     */
    override val state: StateFlow<OrganizationFilterStateUi> =
        dependencies.store.observeState().map { state ->
            val isApplyButtonVisible = !state.initialSelectedOrganizationIds.containsAll(state.selectedOrganizationIds) ||
                    state.initialSelectedOrganizationIds.size != state.selectedOrganizationIds.size
            // The full-screen error shows only when nothing has loaded yet; a failure with items
            // already in the list does not trigger it.
            val isErrorScreenVisible =
                state.paginationState.entityList.isEmpty() && state.paginationState.loadingType == PaginationLoadingType.ERROR
            // Requires a non-empty query, so an empty unfiltered result does not show the
            // not-found screen.
            val isEmptyScreenVisible =
                state.paginationState.entityList.isEmpty() && state.paginationState.loadingType == PaginationLoadingType.NO_LOADING && state.searchQuery.isNotEmpty()
            OrganizationFilterStateUi(
                organizationListItems = dependencies.organizationFilterListBuilderUi.build(
                    state.paginationState.entityList,
                    state.selectedOrganizationIds,
                    state.paginationState.loadingType
                ),
                isVisibleApplyButton = isApplyButtonVisible && !isErrorScreenVisible && !isEmptyScreenVisible,
                canResetFilters =
                state.selectedOrganizationIds.isNotEmpty() && state.searchQuery.isEmpty() && !isErrorScreenVisible,
                countOrganization = state.paginationState.entityList.size,
                isFirstRequestLoading = state.paginationState.loadingType == PaginationLoadingType.INIT_REQUEST,
                isFirstRequestError = isErrorScreenVisible,
                isNotFoundOrganizationsVisible = isEmptyScreenVisible,
                searchQuery = state.searchQuery,
                feature = dependencies.args.feature
            )
        }.asStateFlow(cancelableScope.coroutineScope, getInitialState())

    /**
     * The store gets the raw text at once so the field keeps up with typing, while the search
     * request waits for the debounce.
     */
    override fun searchQueryChange(query: String) {
        dependencies.store.proceed(FilterOrganizationAction.Input.ChangeSearchQuery(query))
        searchSubject.onNext(query)
    }

    /**
     * An empty query also goes through the debounce and starts a search unless the last value sent
     * was already empty.
     */
    override fun clearSearchQuery() {
        dependencies.store.proceed(FilterOrganizationAction.Input.ChangeSearchQuery(""))
        searchSubject.onNext("")
    }

    override fun refreshOrganizations() {
        dependencies.store.proceed(FilterOrganizationAction.RefreshInitRequestWithSearchQuery)
    }

    override fun retryLoadMoreOrganizations() {
        dependencies.store.proceed(FilterOrganizationAction.PaginationRequest(PaginationAction.RetryRequest()))
    }

    override fun loadMoreOrganizations() {
        dependencies.store.proceed(FilterOrganizationAction.PaginationRequest(PaginationAction.PaginationRequest()))
    }

    override fun onBackClick() {
        dependencies.store.proceed(FilterOrganizationAction.Input.NavigateBack)
    }

    /**
     * Goes through the strategy with the feature argument rather than sending a store action.
     */
    override fun onResetFiltersClick() {
        dependencies.filterOrganizationStrategy.resetFilters(dependencies.args.feature)
    }

    override fun onApplyFiltersClick() {
        dependencies.store.proceed(FilterOrganizationAction.Input.ClickApplyOrganizationFilters)
    }

    override fun selectOrganization(organization: Organization) {
        dependencies.filterOrganizationStrategy.selectOrganization(organization.id, dependencies.args.feature)
    }

    /**
     * Seed value for the state flow until the store's first mapped state arrives.
     */
    private fun getInitialState(): OrganizationFilterStateUi {
        return OrganizationFilterStateUi(
            organizationListItems = emptyList(),
            isVisibleApplyButton = false,
            canResetFilters = false,
            countOrganization = 0,
            isFirstRequestLoading = false,
            isFirstRequestError = false,
            isNotFoundOrganizationsVisible = false,
            searchQuery = "",
            feature = dependencies.args.feature
        )
    }

    fun Disposable.disposeLater() {
        disposables.disposeLater(this)
    }

    companion object {
        /**
         * Debounce window for search input, in milliseconds.
         */
        private const val SEARCH_QUERY_DELAY = 500L
    }

}
