/*
 * Declares a navigation screen factory. Each method takes the managers, argument objects or plain
 * values a destination needs and returns a screen value. That value is one of three kinds:
 * ExternFragmentScreen, FlowFragmentScreen or ExternActivityScreen. The kinds are mixed across
 * methods, so the return type, not the method name, tells which kind a destination is. The
 * interface holds no state and requires no call order.
 */
package ru.brirolor.extern.common.navigation

import java.net.URI

import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.pinlock.PinManager

interface ScreensProvider {

    fun cabinet(manager: CabinetManager): ExternFragmentScreen

    fun onboarding(onboardingType: OnboardingType): ExternFragmentScreen

    fun documentFlowContainer(documentFlowArgs: DocumentFlowArgs): FlowFragmentScreen

    fun filterOrganizationFlow(filterOrganizationArgs: FilterOrganizationArgs): FlowFragmentScreen

    fun singleFiltersFlow(singleFiltersArgs: SingleFiltersArgs): FlowFragmentScreen

    /**
     * The file's MIME type and where it lies.
     */
    fun externalApps(mimeType: String, uri: URI): ExternActivityScreen

    /**
     * Takes the same MIME type and URI pair as externalApps but is a separate method returning its
     * own activity screen.
     */
    fun sharableApps(mimeType: String, uri: URI): ExternActivityScreen

    /**
     * Text-only counterpart of sharableApps, with no MIME type or URI.
     */
    fun sharableTextApps(text: String): ExternActivityScreen

    fun deviceSettings(): ExternActivityScreen

    fun notificationDeviceSettings(): ExternActivityScreen

    fun pinSetup(manager: PinManager): ExternActivityScreen

    fun pinChange(manager: PinManager): ExternActivityScreen

    fun documentStub(args: DocumentStubArgs): ExternFragmentScreen

    /**
     * launchMode is nullable. HideNavigation is the only non-null value ChatLaunchMode offers.
     */
    fun chat(chatManager: ChatManager, launchMode: ChatLaunchMode?): ExternFragmentScreen

    fun webView(url: String): FlowFragmentScreen

    fun settingsContainer(referer: SettingsReferer): ExternFragmentScreen

    fun storiesContainer(storiesArgs: StoriesArgs): FlowFragmentScreen

    fun accountFlow(): FlowFragmentScreen

    /**
     * Kotlin binds default arguments to this interface declaration, and overriding implementations
     * cannot redeclare them. A call without a payload therefore passes NotificationPayload.None.
     */
    fun calendarFlow(notificationPayload: NotificationPayload = NotificationPayload.None): FlowFragmentScreen

    /**
     * Accepts only the DocumentFlow payload subtype. Unlike calendarFlow, it defaults to null
     * rather than to a None payload.
     */
    fun documentFlowListFlow(notificationPayload: NotificationPayload.DocumentFlow? = null): FlowFragmentScreen

    fun documentFlowFiltersContainer(): FlowFragmentScreen

    fun notificationSettingsContainer(): ExternFragmentScreen

    fun conferenceContainer(): ExternFragmentScreen

    /**
     * Both this method and smsSubscriptionNotification take an SmsSubscriptionFeature, named
     * source here and feature there.
     */
    fun smsSubscriptionNotificationContainer(source: SmsSubscriptionFeature): ExternFragmentScreen

    fun smsSubscriptionNotification(feature: SmsSubscriptionFeature): ExternFragmentScreen

    fun forbiddenError(isVisibleNavigation: Boolean): ExternFragmentScreen

    /**
     * Holds a single constant; the trailing comma lets more be appended.
     */
    enum class ChatLaunchMode {
        HideNavigation,
    }
}
