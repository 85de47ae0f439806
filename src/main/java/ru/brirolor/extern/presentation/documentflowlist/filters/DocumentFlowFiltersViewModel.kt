/*
 * Turns the document flow list's filter state from the shared store into bindable labels and
 * visibility flags for a filters screen, and passes date-picker requests on to the view. The init
 * block subscribes to store state and UI effects on the UI thread and starts the async filter
 * handler, with every subscription registered through disposeLater. Each state emission rewrites
 * every observable field from the temporary (not yet applied) filters and the count of documents
 * they match, so the fields keep nothing of their own between emissions.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters

import androidx.databinding.ObservableBoolean
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.ControlUnitFilterMapper
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.documentflowlist.DialogDateInfo
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterUiEffect
import ru.brirolor.livedata.ObservableString
import ru.brirolor.livedata.SingleLiveData
import com.github.terrakok.cicerone.Router
import timber.log.Timber

class DocumentFlowFiltersViewModel(
    private val router: Router,
    private val store: Store,
    private val documentFlowFiltersMapper: DocumentFlowFiltersMapper,
    private val controlUnitMapper: ControlUnitFilterMapper,
    private val resourceProvider: ResourceProvider,
    private val filterAsyncHandler: DocumentFlowListFilterAsyncHandler
) : BaseViewModel() {
    /**
     * True only while the edited temporary filters are not equal to the applied ones, so applying
     * would change the list.
     */
    val isApplyVisible = ObservableBoolean()

    val isClearVisible = ObservableBoolean()

    /**
     * Starts false and is overwritten by the first state emission.
     */
    val isTotalCountLoading = ObservableBoolean(false)

    /**
     * Empty while the matching-document count is loading; otherwise one of three count texts
     * chosen in the state subscription.
     */
    val applyButtonText = ObservableString()

    val isDocumentTypeTitleVisible = ObservableBoolean()
    val documentTypeText = ObservableString()

    val isOrganizationTitleVisible = ObservableBoolean()
    val organizationText = ObservableString()

    val isControlUnitVisible = ObservableBoolean()
    val controlUnitText = ObservableString()

    val isDateFromVisible = ObservableBoolean()
    val dateFromText = ObservableString()
    /**
     * Filled from a UI effect rather than from state, so the dialog is not reopened by later state
     * emissions.
     */
    val showDateFromDialog = SingleLiveData<DialogDateInfo>()

    val isDateToVisible = ObservableBoolean()
    val dateToText = ObservableString()
    val showDateToDialog = SingleLiveData<DialogDateInfo>()

    init {
        store.observeState()
            .observeOnUi()
            .subscribe({
                val documentFlowListState = it.documentFlowListState
                val totalFilterState = documentFlowListState.totalFilterState
                val tempFiltersState = totalFilterState.tempFiltersState

                isTotalCountLoading.set(totalFilterState.isTempFilterDocumentsTotalCountLoading)
                // Clear is offered whenever any temporary filter is active, even if it equals the
                // applied one.
                isClearVisible.set(documentFlowListState.totalFilterState.tempFiltersState.hasActive())
                // Relies on equality of the filter state objects, so an edit that is then reverted
                // hides the Apply button again.
                isApplyVisible.set(totalFilterState.tempFiltersState != totalFilterState.selectedFilters)

                with(tempFiltersState.documentType) {
                    // All means no document-type filter: the title label is hidden and the text
                    // falls back to the generic field caption.
                    if (this != DocumentFlowFilterType.All) {
                        isDocumentTypeTitleVisible.set(true)
                        documentTypeText.set(documentFlowFiltersMapper.mapTypeToString(this))

                    } else {
                        isDocumentTypeTitleVisible.set(false)
                        documentTypeText.set(resourceProvider.getString(R.string.document_flow_filters_document_type))
                    }
                }

                with(tempFiltersState.organization) {
                    // A null organization means no organization filter; otherwise its name is
                    // shown under a visible title.
                    if (this != null) {
                        isOrganizationTitleVisible.set(true)
                        organizationText.set(name)

                    } else {
                        isOrganizationTitleVisible.set(false)
                        organizationText.set(resourceProvider.getString(R.string.document_flow_filters_organization))
                    }
                }

                with(tempFiltersState.controlUnit) {
                    if (this != ControlUnitFilterType.All) {
                        isControlUnitVisible.set(true)
                        controlUnitText.set(controlUnitMapper.mapTypeToString(this))

                    } else {
                        isControlUnitVisible.set(false)
                        controlUnitText.set(resourceProvider.getString(R.string.document_flow_filters_control_unit_type))
                    }
                }

                // With no from-date the text becomes null and the label is hidden; the to-date
                // block below follows the same rule.
                with(tempFiltersState.createdFromDate?.value) {
                    isDateFromVisible.set(this != null)
                    dateFromText.set(this?.format(DateFormat.DD_MM_YYYY_dots))
                }

                with(tempFiltersState.createdToDate?.value) {
                    isDateToVisible.set(this != null)
                    dateToText.set(this?.format(DateFormat.DD_MM_YYYY_dots))
                }

                // While loading the text is empty; otherwise a count of 0 gives the zero text, 150
                // gives the "more than a hundred" text, and 42 goes through the format string with
                // 42 as its argument.
                applyButtonText.set(
                    if (totalFilterState.run { isTempFilterDocumentsTotalCountLoading }) {
                        ""

                    } else {
                        with(totalFilterState.tempFilterDocumentsTotalCount) {
                            if (this == 0 && !totalFilterState.run { isTempFilterDocumentsTotalCountLoading }) {
                                resourceProvider.getString(R.string.document_flow_filter_total_document_count_zero)

                            } else if (this > 99 && !totalFilterState.run { isTempFilterDocumentsTotalCountLoading }) {
                                resourceProvider.getString(R.string.document_flow_filter_total_document_count_more_than_hundred)

                            } else {
                                resourceProvider.getString(
                                    R.string.document_flow_filter_total_document_count_number,
                                    this
                                )
                            }
                        }
                    }
                )

            }, Timber::e)
            .disposeLater()

        store.observeUiEffect()
            .observeOnUi()
            .subscribe({ uiEffect ->
                when (uiEffect) {
                    is DocumentFlowListFilterUiEffect -> {
                        // Effects that are not filter effects, and filter effects other than the
                        // two date dialogs, are ignored here.
                        when (uiEffect) {
                            is DocumentFlowListFilterUiEffect.ShowSetCreatedFromDateFilterDialog ->
                                showDateFromDialog.value = uiEffect.fromDate

                            is DocumentFlowListFilterUiEffect.ShowSetCreatedToDateFilterDialog ->
                                showDateToDialog.value = uiEffect.toDate
                        }
                    }
                }

            }, Timber::e)
            .disposeLater()

        // Subscribes the handler's store-effect stream so its asynchronous filter work runs only
        // as long as this view model lives.
        filterAsyncHandler.observeStoreEffects().disposeLater()
    }
}
