/*
 * Turns every incoming GlobalState into one DocumentFlowListScreenState and emits it downstream.
 * It reads the document flow list slice and asks the component's aggregate builder to build rows
 * from the paged entities. It adds at most one loading or error row at the end. Loader flags,
 * empty-list and not-found messages come from the pagination loading type and the active filters.
 * New Year banners become UI banners.
 */
package ru.brirolor.extern.store.documentflowlist.decompose

import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.truncateTime
import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.entity.banner.BannerItem
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowEntitiesList
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListScreenState
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems
import ru.brirolor.extern.store.global.GlobalState

/**
 * Keeps no state of its own and reads the component's dependencies afresh on each emit, so
 * replacing them takes effect from the next GlobalState.
 */
internal class DocumentFlowListScreenCollector(
    private val downstream: FlowCollector<DocumentFlowListScreenState>,
    private val component: DefaultDocumentFlowListComponent,
) : FlowCollector<GlobalState> {

    override suspend fun emit(state: GlobalState) {
        val processingState = state.documentFlowListState

        // Under ERROR the loading type is not NO_LOADING, so an empty errored list gives false
        // here; the empty and not-found messages then stay hidden and only the error message can
        // show.
        val showEmpty = processingState.paginationState.entityList.isEmpty() &&
                processingState.paginationState.loadingType == PaginationLoadingType.NO_LOADING

        val dependencies = component.dependencies

        val today = dependencies.documentFlowAggregateBuilder.dateTimeProvider.currentDay

        val resourceProvider = dependencies.resourceProvider

        // Rows are sorted newest first. For example, if today is the 10th, a row sent on the 10th
        // shows its hour and minute, one sent on the 9th shows the yesterday string, and one sent
        // on the 8th shows its dotted date.
        val documentFlows = dependencies.documentFlowAggregateBuilder.build(
            documents = processingState.paginationState.entityList
        ).sortedByDescending { it.sendDate }.map { documentFlowUi ->
            // Today's documents show the time, yesterday's a label, older ones the date
            val sendDay = documentFlowUi.sendDate.truncateTime()
            DocumentFlowListUiItems.Item(
                documentFlowId = documentFlowUi.id,
                date = when (sendDay) {
                    today -> documentFlowUi.sendDate.format(DateFormat.HH_MM)
                    today.minusDays(1) -> resourceProvider.getString(R.string.document_flow_list_date_yesterday)
                    else -> documentFlowUi.sendDate.format(DateFormat.DD_MM_YY_dots)
                },
                title = documentFlowUi.title.ifEmpty {
                    // An empty title falls back to the default string resource, so no row is shown
                    // without a title.
                    resourceProvider.getString(R.string.document_flow_item_title_default)
                },
                statusIcon = documentFlowUi.statusInfo?.icon,
                statusType = documentFlowUi.statusInfo?.type ?: DocumentFlowStatusType.Neutral,
                description = documentFlowUi.description,
                organization = documentFlowUi.organizationName,
                status = documentFlowUi.documentFlowStatus
            )
        }

        val showNextPageRequestLoading = processingState.paginationState.loadingType == PaginationLoadingType.PAGINATION_REQUEST

        // True only when loading failed while some rows are already loaded, which gives an error
        // row at the end of the list.
        val showNoMoreIndicator = processingState.paginationState.loadingType.canPaginate() && processingState.paginationState.entityList.isNotEmpty()

        val entitiesList = DocumentFlowEntitiesList(
            list = documentFlows.run {
                // The two flags need different loading types, so at most one extra row is added;
                // PAGINATION_REQUEST adds the loading row and ERROR adds the error row.
                when {
                    showNextPageRequestLoading -> plus(DocumentFlowListUiItems.State(isLoading = true))
                    showNoMoreIndicator -> plus(DocumentFlowListUiItems.State(isError = true))
                    else -> this
                }
            },
        )

        val showInitLoader = processingState.paginationState.loadingType == PaginationLoadingType.INIT_REQUEST

        val showAppendLoadingIndicator = processingState.paginationState.loadingType == PaginationLoadingType.PAGINATION_REQUEST

        val documentFlowType =
            state.documentFlowListState.totalFilterState.selectedFilters.documentType

        val isDocumentFlowTypeSelected =
            state.documentFlowListState.totalFilterState.selectedFilters.hasActive()

        // Filtered and unfiltered empty states exclude each other, so at most one of the not-found
        // and empty-documents messages is visible.
        val isEmptyListAfterFiltration = showEmpty &&
                processingState.totalFilterState.selectedFilters.hasActive()

        val isEmptyList = showEmpty &&
                !processingState.totalFilterState.selectedFilters.hasActive()

        // This is the error case for an empty list. When the list is not empty, the error row
        // above is shown instead.
        val showErrorLoading = processingState.paginationState.entityList.isEmpty() && processingState.paginationState.loadingType.canPaginate()

        // Banner types other than NewYearBannerItem are dropped here and never reach the screen.
        val newYearBanners = processingState.bannerState.banners.filterIsInstance<BannerItem.NewYearBannerItem>()

        // Banner order is kept. Viewed banners get a title resource chosen by comparing the banner
        // date with one fixed date. Unseen banners carry only the day of the month.
        val banners = buildList<BannerItemUi> {
            newYearBanners.forEach { banner ->
                if (banner.isViewed) {
                    add(
                        BannerItemUi.NewYearBanner.ViewedCongratulations(
                            textRes = if (banner.date == LocalDate.of(2023, 12, 31)) {
                                R.string.new_year_viewed_banner_last_day_title
                            } else {
                                R.string.new_year_viewed_banner_title
                            },
                            template = banner.template.toBannerUi(),
                        )
                    )
                } else {
                    add(
                        BannerItemUi.NewYearBanner.UnseenCongratulations(
                            dayOfMonth = banner.date.dayOfMonth,
                            template = banner.template.toBannerUi(),
                        )
                    )
                }
            }
        }

        // isError is set for any ERROR load, whether or not rows are loaded.
        downstream.emit(
            DocumentFlowListScreenState(
                entities = entitiesList,
                isFirstRequestLoading = showInitLoader,
                isPaginationLoading = showAppendLoadingIndicator,
                isError = processingState.paginationState.loadingType.canPaginate(),
                selectedFilter = documentFlowType,
                isFilterIconChecked = isDocumentFlowTypeSelected,
                isNotFoundMessageVisible = isEmptyListAfterFiltration,
                isEmptyDocumentsMessageVisible = isEmptyList,
                isErrorWithEmptyDocumentsMessageVisible = showErrorLoading,
                bannersUi = banners,
                isCloseNewYearBannersDialogVisible = processingState.bannerState.isVisibleCloseNewYearBannersDialog
            )
        )
    }
}

/**
 * A failed load is the one that can be paginated again (retried); the list shows the error row or
 * the error message for it.
 */
private fun PaginationLoadingType.canPaginate() = this == PaginationLoadingType.ERROR
