package ru.brirolor.extern.common.navigation

import java.net.URI

import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.pinlock.PinManager

/**
 * The return types split screens into three kinds: plain fragments, flow fragments that host
 * nested navigation, and activities. Callers must route each kind through the matching navigator
 * path.
 */
interface ScreensProvider {

    fun cabinet(manager: CabinetManager): ExternFragmentScreen

    fun onboarding(onboardingType: OnboardingType): ExternFragmentScreen

    fun documentFlowContainer(args: DocumentFlowArgs): FlowFragmentScreen

    fun filterOrganizationFlow(args: FilterOrganizationArgs): FlowFragmentScreen

    fun singleFiltersFlow(args: SingleFiltersArgs): FlowFragmentScreen

    /**
     * Both the URI and the extra text are non-null. Pass an empty string when there is no text.
     */
    fun externalApps(uri: URI, additionalText: String): ExternActivityScreen

    fun sharableApps(uri: URI, additionalText: String): ExternActivityScreen

    fun sharableTextApps(text: String): ExternActivityScreen

    fun deviceSettings(): ExternActivityScreen

    fun notificationDeviceSettings(): ExternActivityScreen

    /**
     * Setup and change take the same manager type. Only the chosen screen decides which action
     * runs.
     */
    fun pinSetup(manager: PinManager): ExternActivityScreen

    fun pinChange(manager: PinManager): ExternActivityScreen

    fun documentStub(args: DocumentStubArgs): ExternFragmentScreen

    fun chat(chatManager: ChatManager, launchMode: ChatLaunchMode): ExternFragmentScreen

    /**
     * The URL is a raw String, not a URI, so nothing here checks that it is well formed.
     */
    fun webView(url: String): FlowFragmentScreen

    fun settingsContainer(referer: SettingsReferer): ExternFragmentScreen

    fun storiesContainer(args: StoriesArgs): FlowFragmentScreen

    /**
     * There is a single mode for now. Adding one forces exhaustive whens over it to handle the new
     * case.
     */
    enum class ChatLaunchMode {
        HideNavigation,
    }
}
