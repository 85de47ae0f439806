/*
 * Implements ScreensProvider by turning each navigation request into a Cicerone screen. Fragment
 * screens wrap a creator that receives the FragmentFactory, flow screens wrap a container creator
 * in FlowFragmentScreenImpl, and activity screens wrap a creator that turns a Context into an
 * Intent. The anonymous creators capture their arguments and read them only inside create, so the
 * fragment or intent is built when the router launches the screen.
 */
package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import java.net.URI
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.R
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreenImpl
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.feature.account.navigation.AccountContainerCreator
import ru.brirolor.extern.feature.calendar.presentation.flow.CalendarFlowContainer
import ru.brirolor.extern.feature.documentflow.navigation.DocumentFlowContainerCreator
import ru.brirolor.extern.feature.filters.organization.navigation.FilterOrganizationContainerCreator
import ru.brirolor.extern.feature.filters.organization.navigation.SingleFiltersContainerCreator
import ru.brirolor.extern.feature.stories.navigation.StoriesContainerCreator
import ru.brirolor.extern.presentation.documentStub.DocumentStubFragment
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListContainerCreator
import ru.brirolor.extern.presentation.onboarding.OnboardingFragment
import ru.brirolor.extern.presentation.settings.navigation.NotificationSettingsCreator
import ru.brirolor.extern.presentation.settings.navigation.SettingsContainerCreator
import ru.brirolor.pinlock.PinManager

/**
 * The app's screens: each member wraps the creator of the screen that already exists for it.
 */
class NewScreens : ScreensProvider {

    /**
     * The cabinet is a plain fragment screen; the manager goes to CabinetScreen as given.
     */
    override fun cabinet(manager: CabinetManager): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = CabinetScreen(manager))

    /**
     * Inline creator: the FragmentFactory argument is ignored and the fragment comes from
     * OnboardingFragment.newInstance with the captured type.
     */
    override fun onboarding(onboardingType: OnboardingType): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = object : Creator<FragmentFactory, Fragment> {
            override fun create(argument: FragmentFactory): Fragment = OnboardingFragment.newInstance(onboardingType)
        })

    /**
     * Flow screens pass null as the first argument of FlowFragmentScreenImpl and the container
     * creator as the second; every flow below follows this pattern.
     */
    override fun documentFlowContainer(documentFlowArgs: DocumentFlowArgs): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, DocumentFlowContainerCreator(documentFlowArgs))

    override fun filterOrganizationFlow(filterOrganizationArgs: FilterOrganizationArgs): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, FilterOrganizationContainerCreator(filterOrganizationArgs))

    override fun singleFiltersFlow(singleFiltersArgs: SingleFiltersArgs): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, SingleFiltersContainerCreator(singleFiltersArgs))

    /**
     * Opens the file in another app through DocumentOrMessageAction, built from the MIME type and
     * URI.
     */
    override fun externalApps(mimeType: String, uri: URI): ExternActivityScreen =
        ExternActivityScreen(intentCreator = DocumentOrMessageAction(mimeType, uri))

    /**
     * Shares the same kind of file input, but through ShareFileIntent instead of an open action.
     */
    override fun sharableApps(mimeType: String, uri: URI): ExternActivityScreen =
        ExternActivityScreen(intentCreator = ShareFileIntent(mimeType, uri))

    override fun sharableTextApps(text: String): ExternActivityScreen =
        ExternActivityScreen(intentCreator = object : Creator<Context, Intent> {
            // The chooser title is resolved with the Context passed to create, so it follows the
            // current locale at launch time.
            override fun create(argument: Context): Intent {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // createChooser makes Android show the app picker each time instead of sending the
                // text straight to a default handler.
                return Intent.createChooser(intent, argument.getString(R.string.app_screen_file_share))
            }
        })

    override fun deviceSettings(): ExternActivityScreen =
        ExternActivityScreen(intentCreator = SettingsIntentScreen())

    override fun notificationDeviceSettings(): ExternActivityScreen =
        ExternActivityScreen(intentCreator = object : Creator<Context, Intent> {
            // The package extra is filled from the Context given to create, so the system opens
            // the notification settings of this app.
            override fun create(argument: Context): Intent =
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, argument.packageName)
        })

    override fun pinSetup(manager: PinManager): ExternActivityScreen =
        ExternActivityScreen(intentCreator = PinSetupScreen(manager))

    /**
     * Pin setup and pin change are both activity screens fed the same PinManager type, through
     * different creators.
     */
    override fun pinChange(manager: PinManager): ExternActivityScreen =
        ExternActivityScreen(intentCreator = PinChangeAndCommitListener(manager))

    override fun documentStub(args: DocumentStubArgs): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = object : Creator<FragmentFactory, Fragment> {
            // Like onboarding, the factory is ignored and DocumentStubFragment.newInstance
            // receives the captured args.
            override fun create(argument: FragmentFactory): Fragment = DocumentStubFragment.newInstance(args)
        })

    /**
     * launchMode may be null; it reaches ChatLaunchScreen unchanged.
     */
    override fun chat(chatManager: ChatManager, launchMode: ScreensProvider.ChatLaunchMode?): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = ChatLaunchScreen(chatManager, launchMode))

    /**
     * The web view opens as a flow, not as a single fragment; WebViewScreen receives the URL.
     */
    override fun webView(url: String): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, WebViewScreen(url))

    /**
     * Settings is a plain fragment screen, unlike the flow containers around it.
     */
    override fun settingsContainer(referer: SettingsReferer): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = SettingsContainerCreator(referer))

    override fun storiesContainer(storiesArgs: StoriesArgs): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, StoriesContainerCreator(storiesArgs))

    override fun accountFlow(): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, AccountContainerCreator())

    override fun calendarFlow(notificationPayload: NotificationPayload): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, object : Creator<FragmentFactory, Fragment> {
            // Inline creator: CalendarFlowContainer.newInstance receives the payload captured when
            // the screen was requested.
            override fun create(argument: FragmentFactory): Fragment = CalendarFlowContainer.newInstance(notificationPayload)
        })

    /**
     * The payload may be null; it goes to DocumentFlowListContainerCreator unchanged.
     */
    override fun documentFlowListFlow(notificationPayload: NotificationPayload.DocumentFlow?): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, DocumentFlowListContainerCreator(notificationPayload))

    override fun documentFlowFiltersContainer(): FlowFragmentScreen =
        FlowFragmentScreenImpl(null, DocumentFlowFiltersScreen())

    override fun notificationSettingsContainer(): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = NotificationSettingsCreator())

    /**
     * This member and smsSubscriptionNotification build the same SmsSubscriptionScreen from the
     * feature they get, so they differ only in the parameter name.
     */
    override fun smsSubscriptionNotificationContainer(source: SmsSubscriptionFeature): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = SmsSubscriptionScreen(source))

    override fun smsSubscriptionNotification(feature: SmsSubscriptionFeature): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = SmsSubscriptionScreen(feature))

    /**
     * isVisibleNavigation is passed to ForbiddenErrorScreen as is.
     */
    override fun forbiddenError(isVisibleNavigation: Boolean): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = ForbiddenErrorScreen(isVisibleNavigation))

    override fun conferenceContainer(): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = PrivacyPolicyScreen())
}
