/*
 * Connects the document-flow filter screen to the shared document-flow store: actions from the UI
 * are sent to the store, and the store's state is turned into a screen model. The work starts in
 * the init block. It registers back handling, starts collecting the async handler's effects, sends
 * the Initial action, and then maps each store state to a list of filter items plus the apply and
 * reset button states. The screen always edits a temporary filter set. That set is compared with
 * the applied filters to decide what the apply button shows, and it is cleared on back or after
 * applying.
 */
package ru.brirolor.extern.store.documentflowlist.filters

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.FILTER_DATE_PICKER_MIN_DATE
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.ApplyButtonStateUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.DocumentFlowFiltersStateUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.VisibleApplyButtonStateUi
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction
import ru.brirolor.extern.store.documentflowlist.FilterCreatedDate
import kotlin.time.Duration.Companion.days

/**
 * The screen state comes only from the store, so the class holds no mutable fields of its own;
 * every handler below just sends an action to the store.
 */
internal class DefaultDocumentFlowFiltersComponent(
    componentContext: DefaultComponentContext,
    private val dependencies: DocumentFlowFiltersDependencies,
) : DocumentFlowFiltersComponent, ComponentContext by componentContext {

    override val state: StateFlow<DocumentFlowFiltersStateUi>

    init {
        // This scope is tied to the component context, so the effect collection and the state flow
        // below both stop with the component.
        val scope = cancelableCoroutineScope(componentContext)

        // A system back press sends the same ClearTempFilters action as onBackClick, so unapplied
        // edits are dropped either way.
        componentContext.backHandler.register(
            BackCallback(onBack = {
                dependencies.store.proceed(DocumentFlowListFilterAction.ClearTempFilters)
            }),
        )

        dependencies.filterAsyncHandler
            .observeStoreEffects()
            .launchIn(scope.coroutineScope)

        // Initial is sent after effect collection has been launched, so effects it causes can
        // reach a running collector.
        dependencies.store.proceed(DocumentFlowListFilterAction.Initial)

        // Only the fourth component of the store state is read; the other three are ignored by
        // this screen.
        val componentState = dependencies.store.observeState()
            .map { (_, _, _, documentFlowListState) ->

                val filterUiBuilder = dependencies.documentFlowFiltersUiBuilder

                val totalFilterState = documentFlowListState.totalFilterState
                // Every item below is built from the temporary filters the user is editing, not
                // from the applied ones.
                val tempFilterState = totalFilterState.tempFiltersState.filterState

                val filtersUi = buildList<DocumentFlowFiltersItemsUi> {
                    add(DocumentFlowFiltersItemsUi.FiltersTitle)
                    // The multiuser mode switch is added only for users with the Admin role; other
                    // users never see it.
                    if (documentFlowListState.userRole == UserRole.Admin) {
                        add(
                            DocumentFlowFiltersItemsUi.MultiuserModeUi(
                                isActive = tempFilterState.multiuserMode,
                            ),
                        )
                    }

                    /**Блок с типом документа*/
                    add(
                        DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemDocumentFlowTypeFilterUi(
                            title = with(filterUiBuilder.filterItemUiFactory) {
                                resourceProvider.getString(R.string.document_flow_filters_document_type)
                            },
                            subtitle = with(filterUiBuilder.filterItemUiFactory) {
                                documentFlowTypeUi(tempFilterState.documentType)
                            },
                        ),
                    )

                    /** Чипсы с типом документа*/
                    addAll(
                        with(filterUiBuilder.destinationFilterItemUiFactory) {
                            tempFilterState.documentType.sedoChipItems()
                        },
                    )

                    /** Блок с отображением того, от какого направления показаны документы */
                    addAll(
                        with(filterUiBuilder.filterItemUiFactory) {
                            tempFilterState.controlUnit.controlUnitItems(tempFilterState.documentType)
                        },
                    )

                    /**Блок с информацией об организации*/
                    add(
                        DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemOrganisationsUi(
                            title = with(filterUiBuilder.filterItemUiFactory) {
                                resourceProvider.getString(R.string.document_flow_filters_organization)
                            },
                            subtitle = with(filterUiBuilder.filterItemUiFactory) {
                                organizations(tempFilterState.selectedOrganization)
                            },
                        ),
                    )

                    /**Блок с датами*/
                    with(filterUiBuilder.filterDateItemUiFactory) {
                        // The two date pickers limit each other. The "from" maximum is the chosen
                        // "to" date, or today if there is none. The "to" minimum is the day before
                        // the chosen "from" date, or the global minimum. For example, from = 10.03
                        // gives minDateTo = 09.03, and to = 20.03 gives maxDateFrom = 20.03.
                        val currentDay = dateTimeProvider.currentDay
                        val createdFromDate = tempFilterState.createdFromDate
                        val createdToDate = tempFilterState.createdToDate
                        add(
                            DocumentFlowFiltersItemsUi.FilterDateItemUi(
                                titleText = resourceProvider.getString(R.string.document_flow_filters_date_title),
                                filterDateItemFromUi = DocumentFlowFiltersItemsUi.FilterDateItemFromUi(
                                    dateFrom = if (createdFromDate?.value != null) {
                                        // An unset bound is shown as an empty string rather than a
                                        // placeholder date.
                                        createdFromDate.value.format(DateFormat.DD_MM_YYYY_dots)
                                    } else {
                                        ""
                                    },
                                    currentDate = createdFromDate?.value?.let { FilterCreatedDate.From(it) },
                                    minDateFrom = FILTER_DATE_PICKER_MIN_DATE,
                                    maxDateFrom = (createdToDate?.value ?: currentDay).toLocalDate(),
                                ),
                                filterDateItemToUi = DocumentFlowFiltersItemsUi.FilterDateItemToUi(
                                    dateTo = if (createdToDate?.value != null) {
                                        createdToDate.value.format(DateFormat.DD_MM_YYYY_dots)
                                    } else {
                                        ""
                                    },
                                    currentDate = createdToDate?.value?.let { FilterCreatedDate.To(it) },
                                    minDateTo = createdFromDate?.value?.toLocalDate()?.minusDays(1) ?: FILTER_DATE_PICKER_MIN_DATE,
                                    maxDateTo = currentDay.toLocalDate(),
                                ),
                            ),
                        )
                    }
                }

                DocumentFlowFiltersStateUi(
                    documentFlowFiltersItemsUi = filtersUi,
                    applyButtonStateUi = when {
                        // The order of the branches matters. If nothing differs from the applied
                        // filters, the button is hidden even while a count is loading. Loading is
                        // checked before the count, so a stale count of zero is not shown during a
                        // reload.
                        tempFilterState == totalFilterState.selectedFilters ->
                            ApplyButtonStateUi.ButtonInvisible

                        totalFilterState.isTempFilterDocumentsTotalCountLoading ->
                            ApplyButtonStateUi.ButtonVisible(VisibleApplyButtonStateUi.LoadingState)

                        // A count of exactly zero gets its own state; any other count is shown as
                        // a number.
                        totalFilterState.tempFilterDocumentsTotalCount == 0 ->
                            ApplyButtonStateUi.ButtonVisible(VisibleApplyButtonStateUi.NoDocumentsState)

                        else -> ApplyButtonStateUi.ButtonVisible(
                            visibleApplyButtonStateUI = VisibleApplyButtonStateUi.ShowCountState(
                                count = totalFilterState.tempFilterDocumentsTotalCount,
                            ),
                        )
                    },
                    isResetButtonVisible = tempFilterState.hasActive(),
                )
            }

        // Until the store emits its first state, the screen shows no items, a hidden apply button
        // and a hidden reset button.
        state = componentState.asStateFlow(
            scope = scope.coroutineScope,
            initialValue = DocumentFlowFiltersStateUi(
                documentFlowFiltersItemsUi = emptyList(),
                applyButtonStateUi = ApplyButtonStateUi.ButtonInvisible,
                isResetButtonVisible = false,
            ),
        )
    }

    /**
     * Discards the temporary filters and leaves the applied filters unchanged.
     */
    override fun onBackClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.ClearTempFilters)
    }

    /**
     * Resets only the temporary set; the applied filters stay until the user presses apply.
     */
    override fun onResetClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.ResetTempFilters)
    }

    override fun onControlUnitFilterClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.ClickControlUnit)
    }

    /**
     * ApplyFilters is sent before ClearTempFilters, so the temporary set is applied before it is
     * discarded.
     */
    override fun onApplyButtonClick() {
        with(dependencies) {
            store.proceed(DocumentFlowListFilterAction.ApplyFilters)
            store.proceed(DocumentFlowListFilterAction.ClearTempFilters)
        }
    }

    override fun onOrganisationsFilterClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.ClickOrganization)
    }

    override fun onDocumentTypesFilterClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.ClickDocumentType)
    }

    /**
     * Sending null removes the lower date bound.
     */
    override fun onDateFromCancelClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.SetCreatedFromDateFilter(createdFromFilter = null))
    }

    /**
     * The picked milliseconds are read as a UTC instant, so 0 becomes 1970-01-01T00:00Z with no
     * shift for the local time zone.
     */
    override fun onDateFromClick(millis: Long) {
        val time = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
        dependencies.store.proceed(
            DocumentFlowListFilterAction.SetCreatedFromDateFilter(
                createdFromFilter = FilterCreatedDate.From(value = time),
            ),
        )
    }

    override fun onDateToCancelClick() {
        dependencies.store.proceed(DocumentFlowListFilterAction.SetCreatedToDateFilter(createdToFilter = null))
    }

    /**
     * Moves the upper bound to the end of the picked day, so that day is included. For example,
     * millis 0 gives 0 + 86_400_000 − 1 = 86_399_999, which is 1970-01-01T23:59:59.999Z.
     */
    override fun onDateToClick(millis: Long) {
        // Last millisecond of the selected day
        val time = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(millis + 1.days.inWholeMilliseconds - 1),
            ZoneOffset.UTC,
        )

        dependencies.store.proceed(
            DocumentFlowListFilterAction.SetCreatedToDateFilter(
                createdToFilter = FilterCreatedDate.To(value = time),
            ),
        )
    }

    /**
     * Passes the chip's new selected flag and its document type to the store, which updates the
     * temporary document type.
     */
    override fun onChipClick(
        selected: Boolean,
        sedoType: DocumentFlowFilterType.SedoType,
    ) {
        dependencies.store.proceed(DocumentFlowListFilterAction.OnSedoChipClick(selected, sedoType))
    }

    /**
     * Only admins see this switch, because the item is built only for that role.
     */
    override fun onMultiuserModeClick(enabled: Boolean) {
        dependencies.store.proceed(DocumentFlowListFilterAction.SetMultiuserMode(isChecked = enabled))
    }
}
