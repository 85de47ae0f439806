/*
 * Converts GlobalState to and from its SavedState form. Both directions walk the same three
 * sub-states: the document-flow list, settings and SMS subscription. Plain values, lists and flags
 * are copied through. Async results go through saveStateOrNull on the way out and the private
 * toILCE helper on the way back, and filter states use their own pair of private converters. The
 * two functions must stay in step, because a field written by one but not read by the other does
 * not survive the snapshot.
 */
package ru.brirolor.extern.store.global

import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.saveStateOrNull
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.common.shared.store.pagination.PaginationState
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListState
import ru.brirolor.extern.store.documentflowlist.FilterState
import ru.brirolor.extern.store.documentflowlist.TempFilterState
import ru.brirolor.extern.store.documentflowlist.TotalFilterState
import ru.brirolor.extern.store.independentState.BannerState
import ru.brirolor.extern.store.settings.SettingsState
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsState
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionState

/**
 * The Parcelable snapshot MainActivity keeps in its saved instance state. Results still loading
 * are not kept: an ILCE is saved as its completed value or null.
 */
fun GlobalState.toSavedState(): GlobalState.SavedState = GlobalState.SavedState(
    isDecryptedContentsEnabled = isDecryptedContentsEnabled,
    isBottomNavigationVisible = isBottomNavigationVisible,
    isBottomNavigationEnabled = isBottomNavigationEnabled,
    documentFlowListState = with(documentFlowListState) {
        // Pagination keeps only its loading state and entity list, and its loading type is rebuilt
        // on restore. The DSS banner flag is stored as isDssBannerVisible and read back into
        // isShowDssBanner. TotalFilterState.SavedState takes four positional arguments (selected
        // filters, temp filters, total count, count-loading flag), so their order must match its
        // constructor.
        DocumentFlowListState.SavedState(
            paginationState = PaginationState.SavedState(paginationState.loadingState, paginationState.entityList),
            isDssBannerVisible = isShowDssBanner,
            totalFilterState = TotalFilterState.SavedState(
                totalFilterState.selectedFilters.toSavedState(),
                TempFilterState.SavedState(totalFilterState.tempFiltersState.filterState.toSavedState()),
                totalFilterState.tempFilterDocumentsTotalCount,
                totalFilterState.isTempFilterDocumentsTotalCountLoading,
            ),
            userRole = userRole,
            bannerState = BannerState.SavedState(bannerState.banners, bannerState.isVisibleCloseNewYearBannersDialog),
        )
    },
    settingsState = with(settingsState) {
        // The account, single-account and user-name results and the three notification requests
        // are reduced by saveStateOrNull. The loading group ids and the notification switch are
        // copied unchanged, and highlightDecryptedSwitch is not stored at all.
        SettingsState.SavedState(
            activeAccountState = activeAccountState.saveStateOrNull(),
            singleAccountState = singleAccountState.saveStateOrNull(),
            userNameState = userNameState.saveStateOrNull(),
            isFingerprintCheckSupported = isFingerprintCheckSupported,
            isFingerprintCheckActive = isFingerprintCheckActive,
            notificationSettingsState = NotificationSettingsState.SavedState(
                notificationSettingsState.notificationSettingsRequest.saveStateOrNull(),
                notificationSettingsState.registryPushTokenRequest.saveStateOrNull(),
                notificationSettingsState.changeSettingRequest.saveStateOrNull(),
                notificationSettingsState.loadingGroupIds,
                notificationSettingsState.isEnabledNotification,
            ),
        )
    },
    smsSubscriptionState = with(smsSubscriptionState) {
        // Both requests go through saveStateOrNull, while the notification flag and the
        // subscription feature are copied as they are.
        SmsSubscriptionState.SavedState(
            pushTokenRequest = pushTokenRequest.saveStateOrNull(),
            isNeedShowNotification = isNeedShowNotification,
            notificationPermissionRequest = notificationPermissionRequest.saveStateOrNull(),
            smsSubscriptionFeature = smsSubscriptionFeature,
        )
    },
)

/**
 * Back from the snapshot: saved values come back as completed results, missing ones as Init;
 * nothing is loading and the decrypt-contents switch is not highlighted.
 */
fun GlobalState.SavedState.toGlobalState(): GlobalState = GlobalState(
    isDecryptedContentsEnabled = isDecryptedContentsEnabled,
    isBottomNavigationVisible = isBottomNavigationVisible,
    isBottomNavigationEnabled = isBottomNavigationEnabled,
    documentFlowListState = with(documentFlowListState) {
        // NO_LOADING is passed as the loading type, so a restored list shows no pagination load in
        // progress even if one was running when saved. The saved count-loading flag is ignored: a
        // saved count of 12 with the flag true comes back as count 12 with the flag false.
        DocumentFlowListState(
            paginationState = PaginationState(PaginationLoadingType.NO_LOADING, paginationState.loadingState, paginationState.entityList),
            isShowDssBanner = isDssBannerVisible,
            totalFilterState = TotalFilterState(
                totalFilterState.selectedFilters.toFilterState(),
                TempFilterState(totalFilterState.tempFiltersState.filterState.toFilterState()),
                totalFilterState.tempFilterDocumentsTotalCount,
                false,
            ),
            userRole = userRole,
            bannerState = BannerState(bannerState.banners, bannerState.isVisibleCloseNewYearBannersDialog),
        )
    },
    settingsState = with(settingsState) {
        // Each saved nullable result goes through toILCE, so a saved account comes back as
        // Complete(account) and a null one as Init. The notification requests are passed by
        // position in the same order as in toSavedState.
        SettingsState(
            activeAccountState = activeAccountState.toILCE(),
            singleAccountState = singleAccountState.toILCE(),
            userNameState = userNameState.toILCE(),
            isFingerprintCheckSupported = isFingerprintCheckSupported,
            isFingerprintCheckActive = isFingerprintCheckActive,
            highlightDecryptedSwitch = false,
            notificationSettingsState = NotificationSettingsState(
                notificationSettingsState.notificationSettingsRequest.toILCE(),
                notificationSettingsState.registryPushTokenRequest.toILCE(),
                notificationSettingsState.changeSettingRequest.toILCE(),
                notificationSettingsState.loadingGroupIds,
                notificationSettingsState.isEnabledNotification,
            ),
        )
    },
    smsSubscriptionState = with(smsSubscriptionState) {
        // Named arguments let this list follow a different order from the SavedState call above
        // without mixing up fields.
        SmsSubscriptionState(
            pushTokenRequest = pushTokenRequest.toILCE(),
            notificationPermissionRequest = notificationPermissionRequest.toILCE(),
            isNeedShowNotification = isNeedShowNotification,
            smsSubscriptionFeature = smsSubscriptionFeature,
        )
    },
)

/**
 * All six filter fields are passed by position, so this list, toFilterState below and both
 * constructors must keep one order. Two fields that share a type would swap silently if only one
 * side were reordered.
 */
private fun FilterState.toSavedState() =
    FilterState.SavedState(documentType, createdFromDate, createdToDate, selectedOrganization, controlUnit, multiuserMode)

/**
 * Field-for-field inverse of FilterState.toSavedState.
 */
private fun FilterState.SavedState.toFilterState() =
    FilterState(documentType, createdFromDate, createdToDate, selectedOrganization, controlUnit, multiuserMode)

/**
 * A non-null value becomes ILCE.Complete holding it, and null becomes ILCE.Init. The Elvis branch
 * runs only on null because let always yields a Complete here. The T : Any bound keeps Complete
 * from ever wrapping null.
 */
private fun <T : Any> T?.toILCE(): ILCE<T> = this?.let { ILCE.Complete(it) } ?: ILCE.Init()
