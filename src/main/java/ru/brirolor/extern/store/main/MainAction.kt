/*
 * Defines the actions the main-screen store accepts. These cover startup navigation with account
 * and settings flags, navigation from a push message, logout and back handling, tab clicks,
 * showing the forbidden screen, changes to the bottom navigation, and feedback events.
 */
package ru.brirolor.extern.store.main

import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.feature.account.network.ApiErrorAccountResponseType
import ru.brirolor.extern.feature.notification.NotificationMessage

sealed class MainAction : Action {

    /**
     * Carries the flags the first navigation needs, and because enableDecryptedContentsCache is
     * nullable, null is a third state separate from true and false.
     */
    data class NavigateInitial(
        val isPinConfigured: Boolean,
        val accountId: String,
        val enableDecryptedContentsCache: Boolean?,
        val isNeedCheckToShowSmsSubscriptionNotification: Boolean,
        val isGrantedNotificationPermission: Boolean,
    ) : MainAction()

    /**
     * Нативно пришло push сообщение.
     */
    data class NavigatePush(val message: NotificationMessage) : MainAction()

    /**
     * Пользователь вышел из учетной записи.
     */
    object LogoutComplete : MainAction()

    /**
     * Пользователь нажал на кнопку "Назад".
     */
    object NavigateBack : MainAction()

    object ClickCalendarTab : MainAction()

    object ClickSettingsTab : MainAction()

    object ClickDocumentListTab : MainAction()

    /**
     * The type may be null, in which case the action carries no specific account error response
     * type.
     */
    data class ShowForbiddenFragment(val type: ApiErrorAccountResponseType?) : MainAction()

    data class ChangeBottomNavigationEnabled(val isEnabled: Boolean) : MainAction()

    data class ChangeBottomNavigationVisible(val isVisible: Boolean) : MainAction()

    object CheckEnableDecryptedContentsForceActivated : MainAction()

    /**
     * Feedback actions are nested under one sealed parent so that they can be matched as a single
     * group.
     */
    sealed class Feedback : MainAction() {
        data object IncreaseColdStartCount : Feedback()
    }
}
