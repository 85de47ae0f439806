/*
 * Turns every app action into the next GlobalState plus a list of effects for the surrounding
 * store to run. Loading, saving and navigation happen only through the returned effects. reduce
 * first rewrites the two GlobalAction kinds into their MainAction and OptionsAction equivalents.
 * It then routes by action family: document flow list, main, options, settings, SMS subscription,
 * DSS certificate request, forbidden error and onboarding. Each family runs inside a with block on
 * its feature reducer, so helpers such as navigationEffect, analyticsEffect and screensProvider
 * come from that reducer. Slices such as documentFlowListState, settingsState and
 * smsSubscriptionState are rebuilt with copy and put back into the global state.
 */
package ru.brirolor.extern.store.global

import kotlin.Pair
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.common.shared.entity.pushSettings.SubscriptionGroup
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.ShowErrorMessage
import ru.brirolor.extern.common.shared.store.global.GlobalAction
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.common.shared.store.pagination.PaginationState
import ru.brirolor.extern.entity.banner.BannerItem
import ru.brirolor.extern.feature.account.network.ApiErrorAccountResponseType
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.feature.notification.NotificationMessage
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListCoreEffect
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterCoreEffect
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterReducer.Companion.applyNewTempFilterState
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterReducer.Companion.calculateControlUnitFilterType
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralReducer.Companion.handlePaginationRequest
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListReducer
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListState
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListUiEffect
import ru.brirolor.extern.store.documentflowlist.FilterState
import ru.brirolor.extern.store.documentflowlist.TempFilterState
import ru.brirolor.extern.store.documentflowlist.TotalFilterState
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestAction
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestReducer
import ru.brirolor.extern.store.forbiddenError.ForbiddenErrorAction
import ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer
import ru.brirolor.extern.store.independentState.BannerState
import ru.brirolor.extern.store.main.MainAction
import ru.brirolor.extern.store.main.MainCoreEffect
import ru.brirolor.extern.store.main.MainReducer
import ru.brirolor.extern.store.onboarding.OnboardingAction
import ru.brirolor.extern.store.onboarding.OnboardingCoreEffect
import ru.brirolor.extern.store.onboarding.OnboardingReducer
import ru.brirolor.extern.store.options.OptionsAction
import ru.brirolor.extern.store.options.OptionsCoreEffect
import ru.brirolor.extern.store.options.OptionsReducer
import ru.brirolor.extern.store.options.OptionsUiEffect
import ru.brirolor.extern.store.settings.NotificationSettingsAction
import ru.brirolor.extern.store.settings.SettingsAction
import ru.brirolor.extern.store.settings.SettingsCoreEffect
import ru.brirolor.extern.store.settings.SettingsReducer
import ru.brirolor.extern.store.settings.SettingsUiEffect
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsCoreEffect
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsState
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionAction
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionCoreEffect
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionReducer
import ru.brirolor.network.extensions.isHttpExceptionCode
import timber.log.Timber

/**
 * Combines one reducer per feature into a single reducer over GlobalState and Action. All
 * constructor parameters are public vals. Most of them serve only as receivers of with blocks, so
 * their helper members can be called without a prefix. dssCertificateRequestReducer instead gets
 * the whole reduce call for its actions. settingsReducer also supplies
 * notificationSettingsReducer, which the notification settings cases call explicitly.
 */
class GlobalReducer(
    val documentFlowListReducer: DocumentFlowListReducer,
    val mainReducer: MainReducer,
    val optionsReducer: OptionsReducer,
    val settingsReducer: SettingsReducer,
    val smsSubscriptionReducer: SmsSubscriptionReducer,
    val forbiddenErrorReducer: ForbiddenErrorReducer,
    val onboardingReducer: OnboardingReducer,
    val dssCertificateRequestReducer: DssCertificateRequestReducer,
) : BaseCoroutineReducer<GlobalState, Action>() {

    /**
     * Returns a pair of the next GlobalState and the effects to run, and never changes the passed
     * state in place; every update goes through copy. The action is mapped first, then dispatched
     * by type. An action that matches no family reaches else: the original action is logged and
     * the state comes back unchanged with no effects. The document flow list family is the one
     * case that builds only its slice inside the when and merges it into GlobalState at the end of
     * its branch.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun reduce(state: GlobalState, action: Action): Pair<GlobalState, List<Effect>> {
        // Mapping has to come before the when. GlobalAction.Account.LogoutComplete, for example,
        // is not a MainAction, so without this step it would reach else and be logged and dropped
        // instead of resetting the state.
        val mappedAction = mapActionIfNeeded(action)

        return when (mappedAction) {
            is DocumentFlowListAction -> {
                // The nested when yields a DocumentFlowListState and its effects, which are
                // destructured here and merged into GlobalState once after the when. Because of
                // this, every case below returns only the list slice. Inside the nested with
                // blocks, unqualified members such as navigationEffect, analyticsEffect and
                // screensProvider resolve against the innermost receiver that declares them, which
                // may be the general, filter or banner reducer.
                val (documentFlowListState, effects) = with(documentFlowListReducer) {
                    when (mappedAction) {
                        is DocumentFlowListGeneralAction -> {
                            with(documentFlowListGeneralReducer) {
                                when (mappedAction) {
                                    is DocumentFlowListGeneralAction.AccountIdChanged -> {
                                        // A changed account discards the whole list slice. Pages,
                                        // filters, role, the DSS banner flag and banners all start
                                        // empty. UserRoleLoad is requested, so the list loads
                                        // again only after the new role comes back through
                                        // UserRoleLoaded, which also starts the first page.
                                        DocumentFlowListState(
                                            paginationState = PaginationState(),
                                            isShowDssBanner = false,
                                            totalFilterState = TotalFilterState(),
                                            userRole = null,
                                            bannerState = BannerState(
                                                banners = emptyList(),
                                                isVisibleCloseNewYearBannersDialog = false,
                                            )
                                        ) to listOf(DocumentFlowListCoreEffect.UserRoleLoad)
                                    }
                                    is DocumentFlowListGeneralAction.PaginationRequest -> {
                                        // Pagination requests are delegated to the shared
                                        // handlePaginationRequest helper. It gets the current list
                                        // slice and the PaginationAction carried in value, and it
                                        // returns both the new slice and the effects.
                                        handlePaginationRequest(
                                            state.documentFlowListState,
                                            mappedAction.value
                                        )
                                    }
                                    // Opening the filters changes no state. Only a navigation
                                    // effect to the filters container is emitted, and the filter
                                    // screen then edits tempFiltersState through the filter
                                    // actions below.
                                    DocumentFlowListGeneralAction.ClickFilter -> {
                                        state.documentFlowListState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.documentFlowFiltersContainer()
                                                )
                                            )
                                        )
                                    }
                                    is DocumentFlowListGeneralAction.SelectDocumentFlow -> {
                                        // Navigates to the document flow screen for the chosen id.
                                        // isNotificationContext is passed through exactly as the
                                        // action carries it, and the list slice stays unchanged.
                                        state.documentFlowListState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.documentFlowContainer(
                                                        documentFlowArgs = DocumentFlowArgs(
                                                            documentFlowId = mappedAction.documentFlowId,
                                                            isNotificationContext = mappedAction.isNotificationContext
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    }
                                    is DocumentFlowListGeneralAction.UpdateDocumentFlowSuccessState -> {
                                        // Walks the loaded entities and rebuilds each one whose id
                                        // matches. All other entries stay the same instances. If
                                        // an id appears more than once, every copy is updated.
                                        // Status becomes Processed whatever it was before, and
                                        // successState and receiptStatus are taken from the
                                        // action.
                                        val newEntityList = state.documentFlowListState.paginationState.entityList.map { documentFlow ->
                                            if (documentFlow.id == mappedAction.documentFlowId) {
                                                // The entry is rebuilt through the constructor, not
                                                // copy, and every field except status, successState
                                                // and receiptStatus is passed from the old entry. A
                                                // field later added to DocumentFlow must be listed
                                                // here too; otherwise it either fails to compile or
                                                // silently takes the constructor default.
                                                DocumentFlow(
                                                    id = documentFlow.id,
                                                    accountId = documentFlow.accountId,
                                                    period = documentFlow.period,
                                                    correction = documentFlow.correction,
                                                    type = documentFlow.type,
                                                    status = DocumentFlowStatus.Processed,
                                                    successState = mappedAction.successState,
                                                    formName = documentFlow.formName,
                                                    formShortName = documentFlow.formShortName,
                                                    sendDate = documentFlow.sendDate,
                                                    replyTillDate = documentFlow.replyTillDate,
                                                    replyDeadlineDate = documentFlow.replyDeadlineDate,
                                                    receiptDate = documentFlow.receiptDate,
                                                    replyDate = documentFlow.replyDate,
                                                    receiptDeadlineDate = documentFlow.receiptDeadlineDate,
                                                    expiryDate = documentFlow.expiryDate,
                                                    cuReplyTillDate = documentFlow.cuReplyTillDate,
                                                    lastChangeDate = documentFlow.lastChangeDate,
                                                    contractorName = documentFlow.contractorName,
                                                    contractorCode = documentFlow.contractorCode,
                                                    contractorType = documentFlow.contractorType,
                                                    organizationId = documentFlow.organizationId,
                                                    organizationName = documentFlow.organizationName,
                                                    organizationInn = documentFlow.organizationInn,
                                                    organizationKpp = documentFlow.organizationKpp,
                                                    extendedStatus = documentFlow.extendedStatus,
                                                    snils = documentFlow.snils,
                                                    sickListNumber = documentFlow.sickListNumber,
                                                    sickListStatus = documentFlow.sickListStatus,
                                                    fio = documentFlow.fio,
                                                    sfrSectionInfos = documentFlow.sfrSectionInfos,
                                                    registrationNumber = documentFlow.registrationNumber,
                                                    receiptStatus = mappedAction.receiptStatus,
                                                )
                                            } else {
                                                // Non-matching entries are kept by reference, so
                                                // equality checks on the list see only the changed
                                                // item as different.
                                                documentFlow
                                            }
                                        }

                                        // Only entityList is replaced. The loading type and other
                                        // pagination fields keep their current values, and no
                                        // reload effect is emitted.
                                        state.documentFlowListState.copy(
                                            paginationState = state.documentFlowListState.paginationState.copy(
                                                entityList = newEntityList
                                            ),
                                        ) to emptyList()
                                    }
                                    // The role has to be known before the first page is loaded.
                                    // With userRole null, only UserRoleLoad is emitted, and
                                    // UserRoleLoaded later starts pagination. Otherwise an
                                    // InitRequest goes straight to handlePaginationRequest.
                                    DocumentFlowListGeneralAction.StartDocumentFlowRequest -> {
                                        if (state.documentFlowListState.userRole == null) {
                                            state.documentFlowListState to listOf(DocumentFlowListCoreEffect.UserRoleLoad)
                                        } else {
                                            handlePaginationRequest(state.documentFlowListState, PaginationAction.InitRequest())
                                        }
                                    }
                                    is DocumentFlowListGeneralAction.UserRoleLoaded -> {
                                        // Stores the role and sets multiuserMode to true only for
                                        // UserRole.Admin, in both selectedFilters and the temp
                                        // filter draft, then starts the first page with
                                        // InitRequest. Writing both keeps them equal, so a later
                                        // ApplyFilters does not see a difference caused by the
                                        // role alone. Example: an Admin role gives multiuserMode
                                        // true in both; any other role, or a non-admin value,
                                        // gives false in both.
                                        handlePaginationRequest(
                                            state.documentFlowListState.copy(
                                                userRole = mappedAction.userRole,
                                                totalFilterState = state.documentFlowListState.totalFilterState.copy(
                                                    selectedFilters = state.documentFlowListState.totalFilterState.selectedFilters.copy(
                                                        multiuserMode = mappedAction.userRole == UserRole.Admin
                                                    ),
                                                    tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState
                                                        .copy(filterState = state.documentFlowListState.totalFilterState
                                                            .tempFiltersState.filterState.copy(
                                                                multiuserMode = mappedAction.userRole == UserRole.Admin
                                                            )
                                                        )
                                                )
                                            ),
                                            PaginationAction.InitRequest()
                                        )
                                    }
                                    // Leaving the list clears only the pages by putting in a fresh
                                    // PaginationState. Filters, role, the DSS banner flag and
                                    // banners remain and are used again when the list is shown.
                                    DocumentFlowListGeneralAction.DisposeDocumentFlowList -> {
                                        state.documentFlowListState.copy(
                                            paginationState = PaginationState()
                                        ) to emptyList()
                                    }
                                    // Feedback is checked only while the temp filter draft has an
                                    // active filter, as reported by hasActive. Otherwise nothing
                                    // happens. The answer comes back as HandleFeedbackDialogCheck.
                                    DocumentFlowListGeneralAction.CheckNeedShowFeedbackDialog -> {
                                        if (state.documentFlowListState.totalFilterState.tempFiltersState.filterState.hasActive()) {
                                            state.documentFlowListState to listOf(DocumentFlowListCoreEffect.CheckNeedShowFeedback)
                                        } else {
                                            state.documentFlowListState to emptyList()
                                        }
                                    }
                                    is DocumentFlowListGeneralAction.HandleFeedbackDialogCheck -> {
                                        // Shows the feedback UI only when the check says it is
                                        // needed. In both outcomes the list slice is unchanged.
                                        if (mappedAction.isNeedShow) {
                                            state.documentFlowListState to listOf(DocumentFlowListUiEffect.ShowFeedback)
                                        } else {
                                            state.documentFlowListState to emptyList()
                                        }
                                    }
                                    // Switches to the settings tab with the EnableDecryptContents
                                    // referer through ChangeTab, instead of pushing a settings
                                    // screen onto the current stack.
                                    DocumentFlowListGeneralAction.NavigateToSettings -> {
                                        state.documentFlowListState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.ChangeTab(
                                                    screensProvider.settingsContainer(
                                                        referer = SettingsReferer.EnableDecryptContents
                                                    )
                                                )
                                            )
                                        )
                                    }
                                    is DocumentFlowListGeneralAction.SetDssBannerVisibilityState -> {
                                        // Only the DSS banner flag changes; no effect is emitted.
                                        state.documentFlowListState.copy(
                                            isShowDssBanner = mappedAction.isBannerVisible
                                        ) to emptyList()
                                    }
                                }
                            }
                        }
                        is DocumentFlowListFilterAction -> {
                            // Filter actions edit tempFiltersState, a draft, while selectedFilters
                            // is what the list loads with. Only ApplyFilters copies the draft into
                            // selectedFilters, and ClearTempFilters copies it back the other way.
                            // Most setters build the whole new TempFilterState and hand it to
                            // applyNewTempFilterState, which produces both the slice and the
                            // effects.
                            with(documentFlowListFilterReducer) {
                                when (mappedAction) {
                                    DocumentFlowListFilterAction.ApplyFilters -> {
                                        // Applying is skipped when the draft equals the selected
                                        // filters under equals, so opening and closing the filters
                                        // without edits causes no reload and no analytics.
                                        if (state.documentFlowListState.totalFilterState.selectedFilters !=
                                            state.documentFlowListState.totalFilterState.tempFiltersState.filterState
                                        ) {
                                            // The loaded pages are dropped and pagination restarts
                                            // with loading type INIT_REQUEST, while the draft
                                            // becomes the selected filters.
                                            val newDocumentFlowListState = state.documentFlowListState.copy(
                                                paginationState = PaginationState(
                                                    loadingType = PaginationLoadingType.INIT_REQUEST
                                                ),
                                                totalFilterState = state.documentFlowListState.totalFilterState.copy(
                                                    selectedFilters = state.documentFlowListState.totalFilterState.tempFiltersState.filterState
                                                )
                                            )
                                            // The selected filters are read back from the new
                                            // slice, so the load effect and the analytics event
                                            // both see the filters just applied. Dates and the
                                            // organization id are read with safe calls and are
                                            // sent as null when unset.
                                            val selectedFilters = newDocumentFlowListState.totalFilterState.selectedFilters
                                            newDocumentFlowListState to listOf(
                                                DocumentFlowListCoreEffect.FirstDocumentFlowLoad(
                                                    filterState = selectedFilters
                                                ),
                                                analyticsEffect(
                                                    DefaultAnalyticsEvent.TrackDocumentFlowFiltersApply(
                                                        documentType = selectedFilters.documentType,
                                                        createdFromDate = selectedFilters.createdFromDate?.value,
                                                        createdToDate = selectedFilters.createdToDate?.value,
                                                        selectedOrganizationId = selectedFilters.selectedOrganization?.id,
                                                        controlUnitMetricValue = selectedFilters.controlUnit.metricValue,
                                                    )
                                                )
                                            )
                                        } else {
                                            // Equal filters leave the slice untouched and emit
                                            // nothing.
                                            state.documentFlowListState to emptyList()
                                        }
                                    }
                                    DocumentFlowListFilterAction.ClearTempFilters -> {
                                        // Unapplied edits are thrown away by rebuilding the draft
                                        // from selectedFilters; any other TempFilterState fields
                                        // take their constructor defaults. A Back navigation
                                        // effect follows.
                                        val newState = state.documentFlowListState.copy(
                                            totalFilterState = state.documentFlowListState.totalFilterState.copy(
                                                tempFiltersState = TempFilterState(
                                                    filterState = state.documentFlowListState.totalFilterState.selectedFilters
                                                )
                                            )
                                        )

                                        newState to listOf(navigationEffect(DefaultNavigationAction.Back))
                                    }
                                    DocumentFlowListFilterAction.ClickControlUnit -> {
                                        // The picker is seeded with the draft's current control
                                        // unit, not the applied one. SetSingleFilters accepts a
                                        // ControlUnitTypeData value for this field.
                                        val controlUnitFilterType =
                                            state.documentFlowListState.totalFilterState.tempFiltersState.filterState.controlUnit

                                        state.documentFlowListState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.singleFiltersFlow(
                                                        singleFiltersArgs = SingleFiltersArgs(
                                                            singleFiltersData = SingleFiltersData.ControlUnitTypeData(
                                                                controlUnitFilterType = controlUnitFilterType
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    }
                                    DocumentFlowListFilterAction.ClickDocumentType -> {
                                        // Same as the control unit picker, but for the draft's
                                        // document type, sent as DocumentFlowTypeData, which
                                        // SetSingleFilters accepts for documentType.
                                        val documentFlowFilterType = state.documentFlowListState.totalFilterState.tempFiltersState.filterState.documentType

                                        state.documentFlowListState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.singleFiltersFlow(
                                                        singleFiltersArgs = SingleFiltersArgs(
                                                            singleFiltersData = SingleFiltersData.DocumentFlowTypeData(
                                                                documentFlowFilterType = documentFlowFilterType
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    }
                                    DocumentFlowListFilterAction.ClickOrganization -> {
                                        // The organization picker gets a list of zero or one id:
                                        // the draft organization's id when one is set, otherwise
                                        // an empty list. Example: with no organization chosen,
                                        // selectedOrganization is null, the let is skipped, and
                                        // emptyList() is passed.
                                        val selectedOrganization = state.documentFlowListState.totalFilterState.tempFiltersState.filterState.selectedOrganization

                                        state.documentFlowListState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.filterOrganizationFlow(
                                                        filterOrganizationArgs = FilterOrganizationArgs(
                                                            feature = FilterOrganizationFeature.DocumentFlow,
                                                            initialSelectedOrganizationIds = selectedOrganization?.id?.let { listOf(it) }
                                                                ?: emptyList()
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    }
                                    is DocumentFlowListFilterAction.OnSedoChipClick -> {
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState

                                        // A chip never sets the document type back to anything
                                        // other than Sedo. Selecting it gives Sedo with the chip's
                                        // sedoType, and unselecting gives Sedo with SedoType.All.
                                        // The draft then goes through applyNewTempFilterState like
                                        // the other setters.
                                        val newFilterType = if (mappedAction.isSelected) {
                                            DocumentFlowFilterType.Sedo(
                                                type = mappedAction.sedoType
                                            )
                                        } else {
                                            DocumentFlowFilterType.Sedo(
                                                type = DocumentFlowFilterType.SedoType.All
                                            )
                                        }

                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState.copy(
                                                filterState = tempFiltersState.filterState.copy(
                                                    documentType = newFilterType
                                                )
                                            )
                                        )
                                    }
                                    DocumentFlowListFilterAction.Initial -> {
                                        // Initial changes no state and only asks for the filters
                                        // to be observed.
                                        state.documentFlowListState to listOf(DocumentFlowListFilterCoreEffect.ObserveFilters)
                                    }
                                    DocumentFlowListFilterAction.ResetTempFilters -> {
                                        // The reset draft starts from FilterState defaults, and
                                        // only controlUnit is recomputed with
                                        // calculateControlUnitFilterType for the default document
                                        // type. Every other field, multiuserMode included, keeps
                                        // the FilterState default. Nothing is applied:
                                        // selectedFilters stays as it was until ApplyFilters.
                                        val tempFilterState = TempFilterState(
                                            filterState = FilterState().let {
                                                it.copy(
                                                    controlUnit = it.calculateControlUnitFilterType()
                                                )
                                            }
                                        )

                                        // The count loading flag is set to true here.
                                        // SetTempFilterDocumentsTotalCount sets it back to false
                                        // for both a success and an error.
                                        val newState = state.documentFlowListState.copy(
                                            totalFilterState = state.documentFlowListState.totalFilterState
                                                .copy(
                                                    tempFiltersState = tempFilterState,
                                                    isTempFilterDocumentsTotalCountLoading = true,
                                                )
                                        )

                                        // The count is requested for the reset draft, not for
                                        // selectedFilters, and the clear is reported to analytics.
                                        newState to mutableListOf<Effect>(
                                            DocumentFlowListFilterCoreEffect.LoadDocumentsCount(
                                                filterState = tempFilterState.filterState
                                            ),
                                            analyticsEffect(DefaultAnalyticsEvent.TrackDocumentFlowFiltersClear)
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetCreatedFromDateFilter -> {
                                        // The new from-date is written into the draft as given.
                                        // The control unit is not recalculated, unlike when the
                                        // document type changes.
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState

                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState
                                                .copy(filterState = tempFiltersState.filterState.copy(createdFromDate = mappedAction.createdFromFilter))
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetCreatedToDateFilter -> {
                                        // Same as the from-date case, for the to-date field of the
                                        // draft.
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState

                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState
                                                .copy(filterState = tempFiltersState.filterState.copy(createdToDate = mappedAction.createdToFilter))
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetDocumentListFilter -> {
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState
                                        // The control unit is calculated on a copy that already
                                        // carries the new document type, so it matches that type.
                                        // Calculating it on the unchanged draft would give the
                                        // unit for the previous type.
                                        val calculatedControlUnit = tempFiltersState.filterState
                                            .copy(documentType = mappedAction.documentFlowFilterType)
                                            .calculateControlUnitFilterType()

                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState
                                                .copy(
                                                    filterState = tempFiltersState
                                                        .filterState
                                                        .copy(
                                                            documentType = mappedAction.documentFlowFilterType,
                                                            controlUnit = calculatedControlUnit
                                                        )
                                                )
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetOrganizationFilter -> {
                                        // The organization from the action replaces the draft's
                                        // organization; any other fields of the draft stay as they
                                        // are.
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState

                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState
                                                .copy(filterState = tempFiltersState.filterState.copy(selectedOrganization = mappedAction.organization))
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetSingleFilters -> {
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState

                                        // Only the field matching the data kind changes. Example:
                                        // ControlUnitTypeData replaces controlUnit and keeps
                                        // documentType, and DocumentFlowTypeData does the
                                        // opposite. Unlike SetDocumentListFilter, a document type
                                        // set here does not trigger a recalculation of the control
                                        // unit.
                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState
                                                .copy(
                                                    filterState = tempFiltersState.filterState.copy(
                                                        documentType = if (mappedAction.singleFiltersData is SingleFiltersData.DocumentFlowTypeData) {
                                                            mappedAction.singleFiltersData.documentFlowFilterType
                                                        } else {
                                                            tempFiltersState.filterState.documentType
                                                        },
                                                        controlUnit = if (mappedAction.singleFiltersData is SingleFiltersData.ControlUnitTypeData) {
                                                            mappedAction.singleFiltersData.controlUnitFilterType
                                                        } else {
                                                            tempFiltersState.filterState.controlUnit
                                                        },
                                                    )
                                                )
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetTempFilterDocumentsTotalCount -> {
                                        // Both outcomes clear the loading flag. An error stores a
                                        // count of 0 and emits ShowErrorMessage with the error. A
                                        // success stores data converted with toInt and emits
                                        // nothing.
                                        when (val totalCount = mappedAction.totalCount) {
                                            is NetworkResult.Error -> {
                                                state.documentFlowListState.copy(
                                                    totalFilterState = state.documentFlowListState.totalFilterState
                                                        .copy(
                                                            tempFilterDocumentsTotalCount = 0,
                                                            isTempFilterDocumentsTotalCountLoading = false
                                                        )
                                                ) to listOf(ShowErrorMessage(totalCount.error))
                                            }
                                            is NetworkResult.Success -> {
                                                state.documentFlowListState.copy(
                                                    totalFilterState = state.documentFlowListState.totalFilterState
                                                        .copy(
                                                            tempFilterDocumentsTotalCount = totalCount.data.toInt(),
                                                            isTempFilterDocumentsTotalCountLoading = false
                                                        )
                                                ) to emptyList()
                                            }
                                        }
                                    }
                                    is DocumentFlowListFilterAction.SendDocumentFlowFiltersQuickApplyAnalytics -> {
                                        // For DocumentFlowFilterType.All, analyticsEffect gets
                                        // null instead of an event. Any other type sends
                                        // TrackDocumentFlowFiltersQuickApply with that type. The
                                        // list slice is unchanged in both cases.
                                        state.documentFlowListState to listOf(
                                            analyticsEffect(
                                                if (mappedAction.documentFlowFilterType != DocumentFlowFilterType.All) {
                                                    DefaultAnalyticsEvent.TrackDocumentFlowFiltersQuickApply(
                                                        mappedAction.documentFlowFilterType
                                                    )
                                                } else {
                                                    null
                                                }
                                            )
                                        )
                                    }
                                    is DocumentFlowListFilterAction.SetMultiuserMode -> {
                                        // The multiuser switch is stored in the draft only, and it
                                        // reaches selectedFilters only through ApplyFilters.
                                        val tempFiltersState = state.documentFlowListState.totalFilterState.tempFiltersState

                                        applyNewTempFilterState(
                                            state = state.documentFlowListState,
                                            filterState = tempFiltersState
                                                .copy(filterState = tempFiltersState.filterState.copy(multiuserMode = mappedAction.isChecked))
                                        )
                                    }
                                }
                            }
                        }
                        is DocumentFlowListAction.BannerAction -> {
                            // Banner actions work on bannerState. The close dialog flag
                            // isVisibleCloseNewYearBannersDialog is set to true by
                            // CloseNewYearBanners and set back to false by either accept, by
                            // dismiss and by SetNotClosedBanners.
                            with(bannerReducer) {
                                when (mappedAction) {
                                    DocumentFlowListAction.BannerAction.OnBannerNextSlide -> {
                                        // Moving to the next slide is handled as a no-op: same
                                        // slice, no effects.
                                        state.documentFlowListState to emptyList()
                                    }
                                    is DocumentFlowListAction.BannerAction.LoadBanners -> {
                                        // Banner loading is given the action's current date as the
                                        // date to load banners for. The resulting list is stored
                                        // through SetNotClosedBanners.
                                        state.documentFlowListState to listOf(
                                            DocumentFlowListCoreEffect.Banner.BannerLoad(
                                                currentDate = mappedAction.currentDate
                                            )
                                        )
                                    }
                                    is DocumentFlowListAction.BannerAction.SetNotClosedBanners -> {
                                        // The whole BannerState is replaced, so a new banner list
                                        // also hides any open close dialog.
                                        state.documentFlowListState.copy(
                                            bannerState = BannerState(
                                                banners = mappedAction.banners,
                                                isVisibleCloseNewYearBannersDialog = false
                                            )
                                        ) to emptyList()
                                    }
                                    is DocumentFlowListAction.BannerAction.ClickNewYearBanners -> {
                                        // Finds the first new year banner whose date equals
                                        // today's date from the action. Other banner kinds are
                                        // filtered out first.
                                        val bannerItem = state.documentFlowListState.bannerState.banners
                                            .filterIsInstance<BannerItem.NewYearBannerItem>()
                                            .find { it.date == mappedAction.todayDate }

                                        // With no banner for today, a click does nothing: no
                                        // navigation and no analytics.
                                        if (bannerItem == null) {
                                            state.documentFlowListState to emptyList()
                                        } else {
                                            // The viewed flag chooses which click event is
                                            // tracked. Both choices then open the stories
                                            // container for today's date. The state is not changed
                                            // here; UpdateNewYearBannerWasViewed is the case that
                                            // sets isViewed.
                                            val analytics = if (bannerItem.isViewed) {
                                                DefaultAnalyticsEvent.TrackNewYearViewedBannerClick
                                            } else {
                                                DefaultAnalyticsEvent.TrackNewYearNewBannerClick
                                            }
                                            state.documentFlowListState to mutableListOf(
                                                navigationEffect(
                                                    DefaultNavigationAction.NavigateTo(
                                                        screensProvider.storiesContainer(
                                                            storiesArgs = StoriesArgs(
                                                                feature = StoriesArgs.Feature.NewYear(
                                                                    date = mappedAction.todayDate
                                                                )
                                                            ),
                                                        )
                                                    )
                                                ),
                                                analyticsEffect(analytics)
                                            )
                                        }
                                    }
                                    is DocumentFlowListAction.BannerAction.CloseNewYearBanners -> {
                                        // Only opens the confirmation dialog. The banners are
                                        // removed when the user picks one of the accept actions.
                                        state.documentFlowListState.copy(
                                            bannerState = state.documentFlowListState.bannerState.copy(
                                                isVisibleCloseNewYearBannersDialog = true
                                            )
                                        ) to emptyList()
                                    }
                                    DocumentFlowListAction.BannerAction.UpdateNewYearBannerWasViewed -> {
                                        // Marks every banner as viewed, not only today's, and
                                        // rebuilds each one with the same date, text and template.
                                        // The inner when is used as a value, so it compiles only
                                        // because NewYearBannerItem covers every BannerItem kind.
                                        val newViewedBanners = state.documentFlowListState.bannerState.banners.map { banner ->
                                            when (banner) {
                                                is BannerItem.NewYearBannerItem -> {
                                                    BannerItem.NewYearBannerItem(
                                                        date = banner.date,
                                                        text = banner.text,
                                                        isViewed = true,
                                                        template = banner.template
                                                    )
                                                }
                                            }
                                        }
                                        state.documentFlowListState.copy(
                                            bannerState = state.documentFlowListState.bannerState.copy(
                                                banners = newViewedBanners
                                            )
                                        ) to emptyList()
                                    }
                                    is DocumentFlowListAction.BannerAction.AcceptTodayCloseNewYearBannersDialog -> {
                                        // Requires a banner for today. If there is none, nothing
                                        // changes and the dialog stays as it is. Otherwise all new
                                        // year banners are removed from the state, not only
                                        // today's, the dialog is hidden, and CloseNewYearBanner is
                                        // emitted with today's date plus an event chosen by the
                                        // viewed flag.
                                        val bannerItem = state.documentFlowListState.bannerState.banners
                                            .filterIsInstance<BannerItem.NewYearBannerItem>()
                                            .find { it.date == mappedAction.todayDate }

                                        if (bannerItem == null) {
                                            state.documentFlowListState to emptyList()
                                        } else {
                                            val analytics = if (bannerItem.isViewed) {
                                                DefaultAnalyticsEvent.TrackNewYearViewedBannerTodayClose
                                            } else {
                                                DefaultAnalyticsEvent.TrackNewYearNewBannerTodayClose
                                            }
                                            state.documentFlowListState.copy(
                                                bannerState = state.documentFlowListState.bannerState.copy(
                                                    banners = state.documentFlowListState.bannerState.banners.filterNot {
                                                        it is BannerItem.NewYearBannerItem
                                                    },
                                                    isVisibleCloseNewYearBannersDialog = false
                                                )
                                            ) to listOf(
                                                DocumentFlowListCoreEffect.Banner.CloseNewYearBanner(
                                                    date = mappedAction.todayDate
                                                ),
                                                analyticsEffect(analytics)
                                            )
                                        }
                                    }
                                    is DocumentFlowListAction.BannerAction.AcceptCloseAllNewYearBannersDialog -> {
                                        // Works like closing for today, but the emitted
                                        // CloseAllNewYearBanners effect carries no date. Both
                                        // cases strip every new year banner from the in-memory
                                        // list.
                                        val bannerItem = state.documentFlowListState.bannerState.banners
                                            .filterIsInstance<BannerItem.NewYearBannerItem>()
                                            .find { it.date == mappedAction.todayDate }

                                        if (bannerItem == null) {
                                            state.documentFlowListState to emptyList()
                                        } else {
                                            val analytics = if (bannerItem.isViewed) {
                                                DefaultAnalyticsEvent.TrackNewYearViewedBannerAlwaysClose
                                            } else {
                                                DefaultAnalyticsEvent.TrackNewYearNewBannerAlwaysClose
                                            }
                                            state.documentFlowListState.copy(
                                                bannerState = state.documentFlowListState.bannerState.copy(
                                                    banners = state.documentFlowListState.bannerState.banners.filterNot {
                                                        it is BannerItem.NewYearBannerItem
                                                    },
                                                    isVisibleCloseNewYearBannersDialog = false
                                                )
                                            ) to listOf(
                                                DocumentFlowListCoreEffect.Banner.CloseAllNewYearBanners,
                                                analyticsEffect(analytics)
                                            )
                                        }
                                    }
                                    // Dismissing only hides the dialog and keeps all banners.
                                    DocumentFlowListAction.BannerAction.DismissCloseNewYearBannersDialog -> {
                                        state.documentFlowListState.copy(
                                            bannerState = state.documentFlowListState.bannerState.copy(
                                                isVisibleCloseNewYearBannersDialog = false
                                            )
                                        ) to emptyList()
                                    }
                                }
                            }
                        }
                    }
                }

                // The list slice produced above replaces documentFlowListState; every other part
                // of GlobalState is carried over unchanged.
                state.copy(
                    documentFlowListState = documentFlowListState
                ) to effects
            }
            is MainAction -> handleMainAction(mappedAction, state)
            is OptionsAction -> {
                // Options actions touch only the top-level isDecryptedContentsEnabled flag of
                // GlobalState. Besides that they emit dialog, error, save and analytics effects.
                with(optionsReducer) {
                    when (mappedAction) {
                        is OptionsAction.HandleCheckEnableDecryptedContentsForceActivated -> {
                            // An error shows a message. A success with true shows the
                            // enable-decrypt dialog, and false does nothing.
                            when (val result = mappedAction.result) {
                                is NetworkResult.Error -> {
                                    state to listOf(ShowErrorMessage(result.error))
                                }
                                is NetworkResult.Success -> {
                                    if (result.data) {
                                        state to listOf(OptionsUiEffect.ShowEnableDecryptContentsDialog)
                                    } else {
                                        state to emptyList()
                                    }
                                }
                            }
                        }
                        is OptionsAction.SetEnableDecryptedContents -> {
                            // The flag is updated before the save request runs, and the effect
                            // carries the same value. HandleSetEnableDecryptedContents later
                            // confirms or reverts it.
                            state.copy(isDecryptedContentsEnabled = mappedAction.value) to listOf(
                                OptionsCoreEffect.SetEnableDecryptedContents(
                                    value = mappedAction.value
                                )
                            )
                        }
                        is OptionsAction.HandleGetEnableDecryptedContents -> {
                            // Stores a value read elsewhere without emitting anything.
                            state.copy(
                                isDecryptedContentsEnabled = mappedAction.enableDecryptedContents
                            ) to emptyList()
                        }
                        is OptionsAction.HandleSetEnableDecryptedContents -> {
                            when (mappedAction.result) {
                                is NetworkResult.Error -> {
                                    // A failed save restores the opposite of valueToSet, which
                                    // undoes the early update. Example: turning the option on
                                    // gives valueToSet true; if the request fails, the flag goes
                                    // back to false and the error is shown.
                                    state.copy(
                                        isDecryptedContentsEnabled = !mappedAction.valueToSet
                                    ) to listOf(ShowErrorMessage(mappedAction.result.error))
                                }
                                is NetworkResult.Success -> {
                                    // On success the value returned by the server wins over the
                                    // one sent. One analytics effect carries two events: the new
                                    // setting, and
                                    // TrackDocumentFlowNeedEnableDecryptedContentsOption, which is
                                    // always sent with value true.
                                    state.copy(
                                        isDecryptedContentsEnabled = mappedAction.result.data.enableDecryptedContents
                                    ) to listOf(
                                        analyticsEffect(
                                            DefaultAnalyticsEvent.TrackSettingsEnableDecryptedContentsChanged(
                                                mappedAction.result.data.enableDecryptedContents
                                            ),
                                            DefaultAnalyticsEvent.TrackDocumentFlowNeedEnableDecryptedContentsOption(
                                                value = true
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            is SettingsAction -> handleSettingsAction(mappedAction, state)
            is SmsSubscriptionAction -> handleSmsSubscriptionAction(mappedAction, state)
            is DssCertificateRequestAction -> dssCertificateRequestReducer.reduce(state, mappedAction)
            is ForbiddenErrorAction -> {
                // ClickSupport is the only forbidden error action; it opens chat with
                // HideNavigation and leaves the state as it is.
                with(forbiddenErrorReducer) {
                    when (mappedAction) {
                        ForbiddenErrorAction.ClickSupport -> state to listOf(
                            navigationEffect(
                                DefaultNavigationAction.OpenChat(
                                    launchMode = ScreensProvider.ChatLaunchMode.HideNavigation
                                )
                            )
                        )
                    }
                }
            }
            is OnboardingAction -> {
                // Onboarding never changes GlobalState. Each case only chooses the effects, and
                // the state is returned unchanged.
                with(onboardingReducer) {
                    val effects: List<Effect> = when (mappedAction) {
                        is OnboardingAction.Initial -> {
                            when (mappedAction.onboardingType) {
                                // Only the notification settings onboarding reports its opening;
                                // the New Year onboarding sends nothing on start.
                                OnboardingType.NotificationSettings -> {
                                    listOf(analyticsEffect(DefaultAnalyticsEvent.TrackOpenNotificationSettingsOnboarding))
                                }
                                OnboardingType.NewYear -> emptyList()
                            }
                        }
                        is OnboardingAction.ClickNegative -> {
                            when (mappedAction.onboardingType) {
                                // Declining the notification onboarding records the choice, tracks
                                // it, and replaces the current screen with the calendar flow
                                // instead of building a new root.
                                OnboardingType.NotificationSettings -> {
                                    listOf(
                                        OnboardingCoreEffect.ClickNegative(
                                            onboardingType = mappedAction.onboardingType
                                        ),
                                        analyticsEffect(DefaultAnalyticsEvent.TrackCloseNotificationSettingsOnboarding),
                                        navigationEffect(
                                            DefaultNavigationAction.Replace(
                                                screen = screensProvider.calendarFlow()
                                            )
                                        )
                                    )
                                }
                                // Declining the New Year onboarding produces no effects at all.
                                OnboardingType.NewYear -> emptyList()
                            }
                        }
                        is OnboardingAction.ClickPositive -> {
                            when (mappedAction.onboardingType) {
                                // Accepting the notification onboarding records the choice, tracks
                                // it and makes settings the new root with the NotificationSettings
                                // referer.
                                OnboardingType.NotificationSettings -> {
                                    listOf(
                                        OnboardingCoreEffect.ClickPositive(
                                            onboardingType = mappedAction.onboardingType
                                        ),
                                        analyticsEffect(DefaultAnalyticsEvent.TrackNavigationNotificationSettingsFromOnboarding),
                                        navigationEffect(
                                            DefaultNavigationAction.NewRootChain(
                                                screens = listOf(
                                                    screensProvider.settingsContainer(
                                                        referer = SettingsReferer.NotificationSettings
                                                    )
                                                )
                                            )
                                        )
                                    )
                                }
                                // Accepting the New Year onboarding records the choice and makes
                                // the document flow list the new root.
                                OnboardingType.NewYear -> {
                                    listOf(
                                        OnboardingCoreEffect.ClickPositive(
                                            onboardingType = mappedAction.onboardingType
                                        ),
                                        navigationEffect(
                                            DefaultNavigationAction.NewRootChain(
                                                screens = listOf(
                                                    screensProvider.documentFlowListFlow()
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // The original state is returned with whatever effects the chosen case
                    // produced.
                    state to effects
                }
            }
            else -> {
                // The log shows the action as received. Mapping changes only GlobalAction values,
                // and those always map to handled families, so here it equals the mapped action.
                Timber.e("unknown action: $action")
                state to emptyList()
            }
        }
    }

    /**
     * Handles SettingsAction, including the NotificationSettingsAction cases. Since those appear
     * in this when over a SettingsAction, they are SettingsAction subtypes. It runs inside
     * with(settingsReducer), while the notification cases call
     * settingsReducer.notificationSettingsReducer explicitly for their analytics, navigation and
     * screens. Most cases either set a part of settingsState or emit one effect whose result comes
     * back as another action.
     */
    fun handleSettingsAction(action: SettingsAction, state: GlobalState): Pair<GlobalState, List<Effect>> {
        return with(settingsReducer) {
            when (action) {
                // All three account and user fields are set to Loading before the load effect
                // runs. SetSettingsState replaces each one with Complete or Error.
                SettingsAction.InitSettingsState -> {
                    state.copy(
                        settingsState = state.settingsState.copy(
                            activeAccountState = ILCE.Loading(),
                            singleAccountState = ILCE.Loading(),
                            userNameState = ILCE.Loading(),
                        )
                    ) to listOf(
                        SettingsCoreEffect.InitSettingsState
                    )
                }
                // Only the user name is put back into Loading; the account fields keep their
                // current values.
                SettingsAction.GetUserData -> {
                    state.copy(
                        settingsState = state.settingsState.copy(
                            userNameState = ILCE.Loading()
                        )
                    ) to listOf(
                        SettingsCoreEffect.GetUserInfo
                    )
                }
                // The toggle itself changes nothing here. The stored flag changes only through
                // SetFingerprintCheckActive or SetSettingsState.
                SettingsAction.ToggleFingerprintAvailability -> {
                    state to listOf(
                        SettingsCoreEffect.ToggleFingerprintAvailability
                    )
                }
                is SettingsAction.SetFingerprintCheckActive -> {
                    state.copy(
                        settingsState = state.settingsState.copy(
                            isFingerprintCheckActive = action.value
                        )
                    ) to emptyList()
                }
                is SettingsAction.SetSettingsState -> {
                    // Fills the settings screen from one batch of results, and each result maps on
                    // its own to Complete or Error, so one failure does not hide the others.
                    // singleAccountState holds whether exactly one account came back. Example: one
                    // account gives Complete(true), while three or none give Complete(false).
                    state.copy(
                        isDecryptedContentsEnabled = action.isEnableDecryptedContents,
                        settingsState = state.settingsState.copy(
                            isFingerprintCheckSupported = action.isBiometricSupported,
                            isFingerprintCheckActive = action.isBiometricActive,
                            activeAccountState = when (val activeAccountResult = action.activeAccountResult) {
                                is NetworkResult.Success -> ILCE.Complete(activeAccountResult.data)
                                is NetworkResult.Error -> ILCE.Error(activeAccountResult.error)
                            },
                            singleAccountState = when (val accountsResult = action.accountsResult) {
                                is NetworkResult.Success -> ILCE.Complete(accountsResult.data.size == 1)
                                is NetworkResult.Error -> ILCE.Error(accountsResult.error)
                            },
                            userNameState = when (val userResult = action.userResult) {
                                is NetworkResult.Success -> ILCE.Complete(userResult.data)
                                is NetworkResult.Error -> ILCE.Error(userResult.error)
                            }
                        )
                    ) to emptyList()
                }
                is SettingsAction.SetUserData -> {
                    // Only userNameState changes: Complete with the user data or Error with the
                    // cause, and no effects in either case.
                    when (val userResult = action.result) {
                        is NetworkResult.Success -> {
                            state.copy(
                                settingsState = state.settingsState.copy(
                                    userNameState = ILCE.Complete(userResult.data)
                                )
                            ) to emptyList()
                        }
                        is NetworkResult.Error -> {
                            state.copy(
                                settingsState = state.settingsState.copy(
                                    userNameState = ILCE.Error(
                                        error = userResult.error
                                    )
                                )
                            ) to emptyList()
                        }
                    }
                }
                is SettingsAction.TrackAnalyticsEvent -> {
                    // The event in the action is passed to analyticsEffect as is.
                    state to listOf(analyticsEffect(action.event))
                }
                SettingsAction.ClickChat -> {
                    // The chat click is tracked before the chat opens with HideNavigation; the
                    // state is not changed.
                    state to listOf(
                        analyticsEffect(DefaultAnalyticsEvent.TrackSettingsChatClick),
                        navigationEffect(
                            DefaultNavigationAction.OpenChat(
                                launchMode = ScreensProvider.ChatLaunchMode.HideNavigation
                            )
                        )
                    )
                }
                SettingsAction.ClickCabinet -> {
                    // The cabinet, organization change, PIN change and policy cases below only
                    // navigate and leave the state as it is.
                    state to listOf(
                        navigationEffect(DefaultNavigationAction.OpenCabinet)
                    )
                }
                SettingsAction.ClickChangeOrganization -> {
                    state to listOf(
                        navigationEffect(
                            DefaultNavigationAction.NavigateTo(
                                screensProvider.accountFlow()
                            )
                        )
                    )
                }
                SettingsAction.ClickPinChange -> {
                    state to listOf(
                        navigationEffect(DefaultNavigationAction.OpenPinChange)
                    )
                }
                SettingsAction.ClickPolicy -> {
                    state to listOf(
                        navigationEffect(DefaultNavigationAction.NavigateTo(screensProvider.conferenceContainer()))
                    )
                }
                SettingsAction.ClickNotificationSettings -> {
                    // Opening notification settings resets that sub-state before navigating. The
                    // values are positional: first request Loading, the next two Init, an empty
                    // set and false. Any earlier groups, loading ids or permission flag are
                    // therefore dropped.
                    state.copy(
                        settingsState = state.settingsState.copy(
                            notificationSettingsState = NotificationSettingsState(
                                ILCE.Loading(),
                                ILCE.Init(),
                                ILCE.Init(),
                                emptySet(),
                                false
                            )
                        )
                    ) to listOf(
                        analyticsEffect(DefaultAnalyticsEvent.TrackNavigationSettingsNotification),
                        navigationEffect(
                            DefaultNavigationAction.NavigateTo(screensProvider.notificationSettingsContainer())
                        )
                    )
                }
                is NotificationSettingsAction.ToggledNotificationSettings -> {
                    // Applies the result of switching one group. Analytics is collected in this
                    // mutable list only when a change was made.
                    val effects: MutableList<Effect> = mutableListOf()
                    val notificationSettingsState = state.settingsState.notificationSettingsState
                    // Only a Complete group list is updated. Init, Loading and Error pass through
                    // unchanged, and no analytics is sent for them.
                    val newNotificationRequest = when (val value = notificationSettingsState.notificationSettingsRequest) {
                        is ILCE.Complete -> {
                            // The toggle is tracked only when the request succeeded and the list
                            // was already loaded.
                            if (action.result is NetworkResult.Success) {
                                effects.add(
                                    settingsReducer.notificationSettingsReducer.analyticsEffect(
                                        DefaultAnalyticsEvent.TrackActionNotificationGroup(
                                            groupId = action.groupId,
                                            value = action.isEnabled
                                        )
                                    )
                                )
                            }

                            // Each settings block and group is rebuilt. Only the group with the
                            // action's groupId changes: on success it takes action.isEnabled, and
                            // on error it keeps its old isEnabled, so the switch snaps back. Other
                            // groups are kept by reference.
                            ILCE.Complete(
                                value = value.value.map { notificationSettings ->
                                    NotificationSettings(
                                        title = notificationSettings.title,
                                        groups = notificationSettings.groups.map { subscriptionGroup ->
                                            if (subscriptionGroup.groupId == action.groupId) {
                                                SubscriptionGroup(
                                                    groupId = subscriptionGroup.groupId,
                                                    title = subscriptionGroup.title,
                                                    isEnabled = when (action.result) {
                                                        is NetworkResult.Success -> action.isEnabled
                                                        is NetworkResult.Error -> subscriptionGroup.isEnabled
                                                    }
                                                )
                                            } else {
                                                subscriptionGroup
                                            }
                                        }
                                    )
                                }
                            )
                        }
                        is ILCE.Error,
                        is ILCE.Init,
                        is ILCE.Loading -> value
                    }
                    state.copy(
                        settingsState = state.settingsState.copy(
                            notificationSettingsState = state.settingsState.notificationSettingsState.copy(
                                notificationSettingsRequest = newNotificationRequest,
                                loadingGroupIds = when (newNotificationRequest) {
                                    is ILCE.Complete,
                                    is ILCE.Error -> {
                                        state.settingsState.notificationSettingsState.loadingGroupIds
                                            .filterNot { loadingGroupId ->
                                                loadingGroupId == action.groupId
                                            }
                                            .toSet()
                                    }
                                    is ILCE.Init,
                                    is ILCE.Loading -> {
                                        state.settingsState.notificationSettingsState.loadingGroupIds
                                    }
                                }
                            )
                        )
                    ) to effects
                }
                is NotificationSettingsAction.LoadedNotificationSettings -> {
                    // A 404 is treated as an empty Complete list, not as an error, and any other
                    // failure becomes Error.
                    state.copy(
                        settingsState = state.settingsState.copy(
                            notificationSettingsState = state.settingsState.notificationSettingsState.copy(
                                notificationSettingsRequest = when (action.result) {
                                    is NetworkResult.Success -> ILCE.Complete(action.result.data)
                                    is NetworkResult.Error -> {
                                        when {
                                            action.result.error.isHttpExceptionCode(404) -> ILCE.Complete(emptyList())
                                            else -> ILCE.Error(action.result.error)
                                        }
                                    }
                                }
                            )
                        )
                    ) to listOfNotNull(
                        if (
                            action.result is NetworkResult.Error &&
                            action.result.error.isHttpExceptionCode(404) &&
                            state.settingsState.notificationSettingsState.isEnabledNotification
                        ) {
                            // Re-registering the push token is requested only for a 404, and only
                            // when notifications were enabled in the state before this action;
                            // every other outcome leaves the list empty.
                            NotificationSettingsCoreEffect.SendRegistryPushTokenRequest
                        } else {
                            null
                        }
                    )
                }
                NotificationSettingsAction.CheckNotificationPermission -> {
                    // Only asks for the system permission state; CheckNotificationPermissionResult
                    // stores it.
                    state to listOf(NotificationSettingsCoreEffect.GetNotificationPermissionState)
                }
                is NotificationSettingsAction.CheckNotificationPermissionResult -> {
                    // The permission flag is stored before the groups are requested, so
                    // LoadedNotificationSettings can check isEnabledNotification when it decides
                    // whether to register the push token.
                    state.copy(
                        settingsState = state.settingsState.copy(
                            notificationSettingsState = state.settingsState.notificationSettingsState.copy(
                                isEnabledNotification = action.isEnabled
                            )
                        )
                    ) to listOf(NotificationSettingsCoreEffect.GetNotificationGroups)
                }
                NotificationSettingsAction.NavigateToNotificationSettings -> {
                    // Opens the device notification settings as an activity, using the navigation
                    // helper and screens of notificationSettingsReducer.
                    val notificationSettingsReducer = settingsReducer.notificationSettingsReducer
                    state to listOf(
                        notificationSettingsReducer.navigationEffect(
                            DefaultNavigationAction.OpenActivity(
                                notificationSettingsReducer.screensProvider.notificationDeviceSettings()
                            )
                        )
                    )
                }
                NotificationSettingsAction.RequestNotificationSettings -> {
                    // Reloads the groups without changing state; the result arrives through
                    // LoadedNotificationSettings.
                    state to listOf(NotificationSettingsCoreEffect.GetNotificationGroups)
                }
                is NotificationSettingsAction.ClickToggle -> {
                    // The group is marked as loading before its toggle request is sent.
                    // loadingGroupIds is a set, so clicking twice adds the id once.
                    // ToggledNotificationSettings removes it again.
                    val notificationSettingsState = state.settingsState.notificationSettingsState
                    state.copy(
                        settingsState = state.settingsState.copy(
                            notificationSettingsState = notificationSettingsState.copy(
                                loadingGroupIds = notificationSettingsState.loadingGroupIds + action.groupId
                            )
                        )
                    ) to listOf(
                        NotificationSettingsCoreEffect.ToggleNotificationGroup(action.groupId, action.isChecked)
                    )
                }
                is NotificationSettingsAction.ChangeNotificationPermissionBackground -> {
                    // Going to the background can only switch notifications off in the state,
                    // never on. If they are already off, nothing changes.
                    if (state.settingsState.notificationSettingsState.isEnabledNotification) {
                        state.copy(
                            settingsState = state.settingsState.copy(
                                notificationSettingsState = state.settingsState.notificationSettingsState.copy(
                                    isEnabledNotification = false
                                )
                            )
                        ) to emptyList()
                    } else {
                        state to emptyList()
                    }
                }
                is NotificationSettingsAction.PushTokenRegistryResult -> {
                    val notificationSettingsReducer = settingsReducer.notificationSettingsReducer
                    // Only a Complete registration navigates, and it goes to the SMS subscription
                    // screen with Settings as its source. Other states add no effect, because
                    // listOfNotNull drops the null.
                    val effect: Effect? = when (action.result) {
                        is ILCE.Complete -> notificationSettingsReducer.navigationEffect(
                            DefaultNavigationAction.NavigateTo(
                                notificationSettingsReducer.screensProvider.smsSubscriptionNotificationContainer(
                                    source = SmsSubscriptionFeature.Settings
                                )
                            )
                        )
                        is ILCE.Error,
                        is ILCE.Init,
                        is ILCE.Loading -> null
                    }

                    // The registration result is stored in every case, whether or not navigation
                    // follows.
                    state.copy(
                        settingsState = state.settingsState.copy(
                            notificationSettingsState = state.settingsState.notificationSettingsState.copy(
                                registryPushTokenRequest = action.result
                            )
                        )
                    ) to listOfNotNull(
                        effect
                    )
                }
                SettingsAction.ShowRateFeedback -> {
                    // The rate and message feedback cases differ only in the FeedbackType shown,
                    // and neither changes the state.
                    state to listOf(SettingsUiEffect.ShowFeedback(FeedbackType.Rate))
                }
                SettingsAction.ShowWriteMessageFeedback -> {
                    state to listOf(SettingsUiEffect.ShowFeedback(FeedbackType.FeedbackMessage))
                }
                is SettingsAction.HighlightDecryptedSwitch -> {
                    // Only the highlight flag of the decrypt switch changes.
                    state.copy(
                        settingsState = state.settingsState.copy(
                            highlightDecryptedSwitch = action.isHighlight
                        )
                    ) to emptyList()
                }
            }
        }
    }

    /**
     * Handles the SMS subscription flow on the smsSubscriptionState slice and merges the result
     * back at the end. smsSubscriptionFeature, set by Initial, decides where nextNavigate leads
     * and whether the notification must be shown, so the other cases rely on Initial having run
     * first.
     */
    fun handleSmsSubscriptionAction(action: SmsSubscriptionAction, state: GlobalState): Pair<GlobalState, List<Effect>> {
        val smsSubscriptionState = state.smsSubscriptionState

        val (newSmsSubscriptionState, effects) = with(smsSubscriptionReducer) {
            when (action) {
                SmsSubscriptionAction.ClickNext -> {
                    // Moving on needs no state change; nextNavigate builds the effects for the
                    // current feature.
                    smsSubscriptionState to nextNavigate(
                        feature = smsSubscriptionState.smsSubscriptionFeature
                    )
                }
                is SmsSubscriptionAction.HandlePushTokenRequestResult -> {
                    // A token request error skips the notification and moves on without storing
                    // the request. Complete decides whether to show the notification. Init and
                    // Loading are only stored.
                    when (action.request) {
                        is ILCE.Error -> {
                            val effects = nextNavigate(
                                feature = smsSubscriptionState.smsSubscriptionFeature
                            )

                            smsSubscriptionState to effects
                        }
                        is ILCE.Complete -> {
                            // Coming from Main always shows the notification; coming from Settings
                            // shows it only under the next condition.
                            val needShowNotification = when (smsSubscriptionState.smsSubscriptionFeature) {
                                SmsSubscriptionFeature.Main -> true
                                SmsSubscriptionFeature.Settings -> false
                            }

                            // Example: from Settings, with hasSmsSubscription true but
                            // isNeedShowNotification false, both values are false, so nextNavigate
                            // runs. From Main, shouldShowNotification is true whatever the token
                            // result says.
                            val isHasSmsSubscription = action.request.value.hasSmsSubscription && action.isNeedShowNotification
                            val shouldShowNotification = isHasSmsSubscription || needShowNotification

                            val effects = if (shouldShowNotification) {
                                // Showing is tracked, and the notification is marked as viewed
                                // with the registered token from the request.
                                listOf(
                                    analyticsEffect(DefaultAnalyticsEvent.TrackShowSmsSubscriptionNotification),
                                    SmsSubscriptionCoreEffect.SetSmsSubscriptionNotificationWasViewed(
                                        registerPushToken = action.request.value
                                    )
                                )
                            } else {
                                nextNavigate(
                                    feature = smsSubscriptionState.smsSubscriptionFeature
                                )
                            }

                            // Both the request and the final show decision are stored, even when
                            // the flow has already moved on.
                            smsSubscriptionState.copy(
                                pushTokenRequest = action.request,
                                isNeedShowNotification = shouldShowNotification
                            ) to effects
                        }
                        is ILCE.Init,
                        is ILCE.Loading -> {
                            // Intermediate request states are stored for display, with no effects.
                            smsSubscriptionState.copy(
                                pushTokenRequest = action.request
                            ) to emptyList()
                        }
                    }
                }
                SmsSubscriptionAction.Refresh -> {
                    // Refresh sends the push token request again without touching state.
                    smsSubscriptionState to listOf(SmsSubscriptionCoreEffect.SendPushTokenRequest)
                }
                is SmsSubscriptionAction.HandleNotificationPermissionResult -> {
                    // A granted permission leads to the push token request. A denial skips it and
                    // moves on. In both cases the answer is stored as Complete with the granted
                    // flag.
                    val effects = if (action.isGranted) {
                        listOf(SmsSubscriptionCoreEffect.SendPushTokenRequest)
                    } else {
                        nextNavigate(
                            feature = smsSubscriptionState.smsSubscriptionFeature
                        )
                    }

                    smsSubscriptionState.copy(
                        notificationPermissionRequest = ILCE.Complete(action.isGranted)
                    ) to effects
                }
                is SmsSubscriptionAction.Initial -> {
                    // Stores which screen opened the flow and emits nothing; the other cases read
                    // this value.
                    smsSubscriptionState.copy(
                        smsSubscriptionFeature = action.feature
                    ) to emptyList()
                }
            }
        }

        // Only the SMS slice is replaced; the rest of GlobalState is kept.
        return state.copy(
            smsSubscriptionState = newSmsSubscriptionState
        ) to effects
    }

    /**
     * Handles MainAction: the start-up route, push opening, tab switches, bottom navigation flags,
     * logout and forbidden access. Only the start-up, bottom navigation and logout cases change
     * GlobalState; the rest emit effects only.
     */
    fun handleMainAction(mappedAction: MainAction, state: GlobalState): Pair<GlobalState, List<Effect>> {
        return with(mainReducer) {
            when (mappedAction) {
                is MainAction.NavigateInitial -> {
                    // The cached decrypt flag is nullable, and only true enables it. null or false
                    // gives false.
                    val globalState = state.copy(
                        isDecryptedContentsEnabled = mappedAction.enableDecryptedContentsCache == true
                    )

                    // The checks run in order and the first match wins. A missing PIN comes before
                    // the SMS notification, then a blank account id, then the calendar. Example:
                    // PIN set, no SMS check needed and accountId made only of spaces leads to the
                    // account flow, because isBlank is true. The first two routes do not
                    // synchronize the push token.
                    when {
                        !mappedAction.isPinConfigured -> {
                            globalState to listOf(navigationEffect(DefaultNavigationAction.OpenPinSetup))
                        }
                        mappedAction.isNeedCheckToShowSmsSubscriptionNotification -> {
                            globalState to listOf(
                                navigationEffect(
                                    DefaultNavigationAction.NavigateTo(
                                        screen = screensProvider.smsSubscriptionNotificationContainer(
                                            source = SmsSubscriptionFeature.Main
                                        )
                                    )
                                )
                            )
                        }
                        mappedAction.accountId.isBlank() -> {
                            globalState to listOf(
                                MainCoreEffect.SynchronizePushToken(
                                    isGrantedNotificationPermission = mappedAction.isGrantedNotificationPermission
                                ),
                                navigationEffect(
                                    DefaultNavigationAction.NewRoot(
                                        screen = screensProvider.accountFlow()
                                    )
                                )
                            )
                        }
                        else -> {
                            globalState to listOf(
                                MainCoreEffect.SynchronizePushToken(
                                    isGrantedNotificationPermission = mappedAction.isGrantedNotificationPermission
                                ),
                                navigationEffect(
                                    DefaultNavigationAction.NewRoot(
                                        screen = screensProvider.calendarFlow()
                                    )
                                )
                            )
                        }
                    }
                }
                is MainAction.NavigatePush -> {
                    // Each push kind replaces the navigation root; none of them changes the state.
                    val notificationMessage = mappedAction.message

                    when (notificationMessage) {
                        is NotificationMessage.Chat -> {
                            // A chat push first makes the calendar the root, then opens chat on
                            // top of it with both actions in one navigation effect.
                            state to listOf(
                                navigationEffect(
                                    DefaultNavigationAction.NewRoot(
                                        screen = screensProvider.calendarFlow()
                                    ),
                                    DefaultNavigationAction.OpenChat(
                                        ScreensProvider.ChatLaunchMode.HideNavigation
                                    )
                                )
                            )
                        }
                        is NotificationMessage.DocumentFlow -> {
                            // A document flow push opens the list flow with the document flow id
                            // as payload.
                            state to listOf(
                                navigationEffect(
                                    DefaultNavigationAction.NewRoot(
                                        screen = screensProvider.documentFlowListFlow(
                                            notificationPayload = NotificationPayload.DocumentFlow(
                                                documentFlowId = notificationMessage.documentFlowId
                                            )
                                        )
                                    )
                                )
                            )
                        }
                        is NotificationMessage.DocumentFlowStub -> {
                            // A null stub title becomes an empty string, while the content is
                            // passed as given.
                            state to listOf(
                                navigationEffect(
                                    DefaultNavigationAction.NewRoot(
                                        screen = screensProvider.calendarFlow(
                                            notificationPayload = NotificationPayload.DocumentFlowStub(
                                                title = notificationMessage.title.orEmpty(),
                                                subtitle = notificationMessage.content
                                            )
                                        )
                                    )
                                )
                            )
                        }
                        is NotificationMessage.DocumentSfrStub -> {
                            state to listOf(
                                navigationEffect(
                                    DefaultNavigationAction.NewRoot(
                                        screen = screensProvider.calendarFlow(
                                            notificationPayload = NotificationPayload.DocumentSfrStub
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
                is MainAction.ChangeBottomNavigationVisible -> {
                    // Stores the visibility flag only; no effect is emitted.
                    state.copy(
                        isBottomNavigationVisible = mappedAction.isVisible
                    ) to emptyList()
                }
                is MainAction.ChangeBottomNavigationEnabled -> {
                    state.copy(
                        isBottomNavigationEnabled = mappedAction.isEnabled
                    ) to emptyList()
                }
                MainAction.CheckEnableDecryptedContentsForceActivated -> {
                    // The check is emitted from the main flow as an options effect.
                    // OptionsAction.HandleCheckEnableDecryptedContentsForceActivated is the case
                    // that turns such a result into the dialog.
                    state to listOf(OptionsCoreEffect.CheckEnableDecryptedContentsForceActivated)
                }
                MainAction.ClickCalendarTab -> {
                    state to listOf(navigationEffect(DefaultNavigationAction.ChangeTab(screensProvider.calendarFlow())))
                }
                MainAction.ClickDocumentListTab -> {
                    state to listOf(navigationEffect(DefaultNavigationAction.ChangeTab(screensProvider.documentFlowListFlow())))
                }
                MainAction.ClickSettingsTab -> {
                    // The settings tab uses the Default referer and is the only tab switch that is
                    // tracked.
                    state to listOf(
                        navigationEffect(DefaultNavigationAction.ChangeTab(screensProvider.settingsContainer(referer = SettingsReferer.Default))),
                        analyticsEffect(DefaultAnalyticsEvent.TrackNavigationSettings)
                    )
                }
                MainAction.NavigateBack -> {
                    state to listOf(navigationEffect(DefaultNavigationAction.Back))
                }
                MainAction.LogoutComplete -> {
                    // Logout replaces every slice with GlobalState.default(), so filters, banners,
                    // settings and the SMS flow all start over; no navigation effect is emitted.
                    GlobalState.default() to emptyList()
                }
                is MainAction.ShowForbiddenFragment -> {
                    val type = mappedAction.type
                    // A null type is tracked the same way as a missing account or service, and
                    // only NoAccessRole counts as a user access problem.
                    val analyticsEvent = when (type) {
                        null -> DefaultAnalyticsEvent.TrackAccountAccessForbidden
                        ApiErrorAccountResponseType.NoAccessExternAccount -> DefaultAnalyticsEvent.TrackAccountAccessForbidden
                        ApiErrorAccountResponseType.NoAccessRole -> DefaultAnalyticsEvent.TrackUserAccessForbidden
                        ApiErrorAccountResponseType.NoAccessService -> DefaultAnalyticsEvent.TrackAccountAccessForbidden
                    }
                    // Bottom navigation is hidden only for NoAccessExternAccount. Example:
                    // NoAccessRole tracks a user access event and keeps navigation visible on the
                    // forbidden screen.
                    val isBottomNavigationVisible = when (type) {
                        ApiErrorAccountResponseType.NoAccessExternAccount -> false
                        ApiErrorAccountResponseType.NoAccessService,
                        ApiErrorAccountResponseType.NoAccessRole,
                        null -> true
                    }

                    state to listOf(
                        analyticsEffect(analyticsEvent),
                        navigationEffect(
                            DefaultNavigationAction.NewRoot(
                                screen = screensProvider.forbiddenError(
                                    isVisibleNavigation = isBottomNavigationVisible
                                )
                            )
                        )
                    )
                }
                MainAction.Feedback.IncreaseColdStartCount -> {
                    // Only asks for the cold start counter to be increased; the state is
                    // unchanged.
                    state to listOf(
                        MainCoreEffect.IncreaseColdStart
                    )
                }
            }
        }
    }

    /**
     * Rewrites GlobalAction values into the feature actions that already handle them, so logout
     * and the decrypt setting reuse the MainAction and OptionsAction cases. Every other action is
     * returned unchanged.
     */
    private fun mapActionIfNeeded(action: Action) = when (action) {
        is GlobalAction -> {
            when (action) {
                is GlobalAction.Account -> when (action) {
                    GlobalAction.Account.LogoutComplete -> MainAction.LogoutComplete
                }
                is GlobalAction.Options -> when (action) {
                    is GlobalAction.Options.SetEnableDecryptedContents -> {
                        OptionsAction.SetEnableDecryptedContents(
                            value = action.value
                        )
                    }
                }
            }
        }
        else -> action
    }
}
