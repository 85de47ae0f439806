/*
 * Turns a shared store's document-flow state into list rows and visibility flags for the screen.
 * On construction it subscribes to the store's UI effects, which open the decrypt-contents dialog
 * or navigate to the conference screen, and to its state. Every state emission recomputes the
 * loading, empty, not-found and error flags, syncs the selected filter, and rebuilds the rows:
 * newest first, optionally headed by a banner and ended by a loading or error footer. Both
 * subscriptions are set up before the three startup actions are dispatched.
 */
package ru.brirolor.extern.presentation.documentflowlist

import androidx.databinding.ObservableBoolean
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.extensions.truncateTime
import ru.brirolor.extern.interactor.DateTimeProvider
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.base.NoDuplicateLiveData
import ru.brirolor.extern.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.documentflow.builder.DocumentFlowAggregateBuilder
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListUiEffect
import ru.brirolor.extern.store.main.MainAction
import ru.brirolor.extern.store.options.OptionsUiEffect
import ru.brirolor.extern.store.pagination.PaginationAction
import ru.brirolor.extern.store.pagination.PaginationLoadingType
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.SingleLiveData
import com.github.terrakok.cicerone.Router
import timber.log.Timber

class DocumentFlowListViewModel(
    private val router: Router,
    private val resourceProvider: ResourceProvider,
    private val analytics: Analytics,
    private val documentFlowAggregateBuilder: DocumentFlowAggregateBuilder,
    private val store: Store,
    private val dateTimeProvider: DateTimeProvider
) : BaseViewModel() {

    val isFirstRequestLoading = ObservableBoolean()
    val documents = DocumentFlowObservableList()

    val enableDecryptContentsDialog = DialogLiveEvent()

    /**
     * Starts as All and is then only written from store state, in the state subscriber below.
     */
    val selectedFilter = NoDuplicateLiveData<DocumentFlowFilterType>(DocumentFlowFilterType.All)

    val isFilterIconChecked = ObservableBoolean()

    /**
     * Текст на случай, если по фильтрам ничего не найдено
     */
    val isNotFoundMessageVisible = ObservableBoolean()
    /**
     * Текст, если список документов пуст
     */
    val isEmptyDocumentsMessageVisible = ObservableBoolean()
    /**
     * Текст, если не удалось загрузить список документов
     */
    val isErrorWithEmptyDocumentsMessageVisible = ObservableBoolean()

    /**
     * Emitted on a state emission only when the row count, banner included and footer excluded,
     * differs from the previous one.
     */
    val itemsSizeChanged = SingleLiveData<Unit>()

    init {
        store
            .observeUiEffect()
            .observeOnUi()
            .subscribe(
                { uiEffect ->
                    when (uiEffect) {
                        is OptionsUiEffect -> {
                            // Only this one options effect is handled; any other OptionsUiEffect
                            // value is ignored.
                            when (uiEffect) {
                                OptionsUiEffect.ShowEnableDecryptContentsDialog -> {
                                    enableDecryptContentsDialog.value = true
                                }
                            }
                        }
                        is DocumentFlowListUiEffect -> {
                            // Likewise, only the conference effect is handled; it opens the
                            // conference screen through the router.
                            when (uiEffect) {
                                DocumentFlowListUiEffect.ShowConferenceWebView -> {
                                    router.navigateTo(Screens.Conference)
                                }
                            }
                        }
                    }
                },
                Timber::e
            )
            .disposeLater()

        store
            .observeState()
            .observeOnUi()
            .subscribe(
                { state ->
                    val paginationState = state.documentFlowListState.paginationState
                    // True only when nothing is loaded and no request or error is pending, so the
                    // empty and not-found messages stay hidden during the first load, paging and
                    // errors.
                    val isEmptyWithoutLoading = paginationState.entityList.isEmpty() &&
                            paginationState.loadingType == PaginationLoadingType.NO_LOADING
                    isFirstRequestLoading.set(paginationState.loadingType == PaginationLoadingType.INIT_REQUEST)
                    isFilterIconChecked.set(state.documentFlowListState.totalFilterState.selectedFilters.hasActive())
                    // This flag and the not-found flag are exclusive: both need
                    // isEmptyWithoutLoading, and an active filter chooses between them.
                    isEmptyDocumentsMessageVisible.set(
                        isEmptyWithoutLoading
                                && !state.documentFlowListState.totalFilterState.selectedFilters.hasActive()
                    )
                    isNotFoundMessageVisible.set(
                        isEmptyWithoutLoading
                                && state.documentFlowListState.totalFilterState.selectedFilters.hasActive()
                    )
                    // Shown only when an error leaves the list empty; an error with loaded
                    // entities becomes a footer row instead.
                    isErrorWithEmptyDocumentsMessageVisible.set(
                        state.documentFlowListState.paginationState.entityList.isEmpty()
                                && state.documentFlowListState.paginationState.loadingType == PaginationLoadingType.ERROR
                    )

                    // The value is assigned only when the store's document type differs from the
                    // current one.
                    val currentFilter = selectedFilter.value
                    val newFilter = state.documentFlowListState.totalFilterState.selectedFilters.documentType
                    if (newFilter != currentFilter) {
                        selectedFilter.value = newFilter
                    }

                    val isConferenceBannerVisible = state.documentFlowListState.isConferenceBannerVisible

                    // The previous size is read here because it is overwritten further down and
                    // then compared at the end.
                    val documentFlowListSize = documents.documentFlowListSize
                    val today = dateTimeProvider.currentDay
                    // The builder's aggregates are sorted by sendDate, newest first, and each
                    // becomes one Item row.
                    val items = mutableListOf<DocumentFlowListEntityViewModel>(
                        *documentFlowAggregateBuilder
                            .build(paginationState.entityList)
                            .sortedByDescending { it.sendDate }
                            .map {
                                DocumentFlowListEntityViewModel.Item(
                                    documentFlowId = it.id,
                                    date = when (truncateTime(it.sendDate)) {
                                        today -> {
                                            it.sendDate.format(DateFormat.HH_MM)
                                        }
                                        today
                                            .minusDays(1) -> {
                                            resourceProvider
                                                .getString(R.string.document_flow_list_date_yesterday)
                                        }
                                        else -> {
                                            it.sendDate.format(DateFormat.DD_MM_YY_dots)
                                        }
                                    },
                                    title = it.title
                                        .ifEmpty {
                                            resourceProvider.getString(R.string.document_flow_item_title_default)
                                        },
                                    statusIcon = it.statusInfo.icon,
                                    statusType = it.statusInfo.type,
                                    description = it.description,
                                    organization = it.organizationName,
                                    status = it.documentFlowStatus
                                )
                            }.toTypedArray()
                    )
                    // The banner goes in at index 0, so it sits above every document and counts
                    // toward the stored size.
                    if (isConferenceBannerVisible) items.add(0, DocumentFlowListEntityViewModel.Banner)
                    // The error footer is used only when entities exist; an empty list with an
                    // error shows the error message instead.
                    val isErrorWithItems = paginationState.loadingType == PaginationLoadingType.ERROR
                            && paginationState.entityList.isNotEmpty()
                    val isPaginationRequest = paginationState.loadingType ==
                            PaginationLoadingType.PAGINATION_REQUEST
                    // The size is stored before any footer is appended, so with 20 documents and a
                    // banner it is 21 even while a 22nd loading row is shown.
                    documents.documentFlowListSize = items.size
                    // A pagination request is checked first, so a loading footer wins over an
                    // error footer; with neither, the rows are shown without a footer.
                    if (isPaginationRequest) {
                        documents.update(
                            items + DocumentFlowListEntityViewModel.State(
                                isLoading = true
                            )
                        )
                    } else if (isErrorWithItems) {
                        documents.update(
                            items + DocumentFlowListEntityViewModel.State(
                                isError = true
                            )
                        )
                    } else {
                        documents.update(items)
                    }

                    // With the previous example, going from 21 to 41 rows after a page loads fires
                    // the event; a footer change alone does not.
                    if (documentFlowListSize != documents.documentFlowListSize) itemsSizeChanged.value = Unit
                },
                Timber::e
            )
            .disposeLater()

        // The first page request starts the load; its loading state drives isFirstRequestLoading
        // above.
        store.proceed(DocumentFlowListGeneralAction.PaginationRequest(PaginationAction.InitRequest()))
        store.proceed(MainAction.CheckEnableDecryptedContentsForceActivated)
        // The banner check receives the current day from the same provider that is used for the
        // date labels.
        store.proceed(DocumentFlowListGeneralAction.CheckConferenceBannerVisibilityState(dateTimeProvider.currentDay))
    }
}
