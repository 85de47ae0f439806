/*
 * Exercises the reporting calendar in two ways. openCalendarScreen puts CalendarFlowContainer in a
 * real activity and takes the component from the CalendarFragment it shows. openCalendarComponents
 * builds the container and screen components directly on a sub-scope with its own
 * NavigationFlowModule, recording navigation events instead of performing them. Both bind a
 * RemoteConfigRepository that answers at once, then call startLoading, which collects the screen's
 * flows, waits for the onboarding and presses its button. Every wait uses waitFor with 20 ms
 * frames, since the Choreographer stays paused from @Before to @After.
 */
package ru.brirolor.extern.feature.calendar

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerItems
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.FormTotalStatusCount
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.CalendarScreenComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.CalendarScreenDependencies
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose.DefaultCalendarScreenComponent
import ru.brirolor.extern.feature.calendar.domain.flowContainer.CalendarContainerDependencies
import ru.brirolor.extern.feature.calendar.domain.flowContainer.DefaultCalendarContainerComponent
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose.DefaultOrganizationsStatusesListComponent
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose.OrganizationsStatusesListDependencies
import ru.brirolor.extern.feature.calendar.presentation.CalendarFragment
import ru.brirolor.extern.feature.calendar.presentation.flow.CalendarFlowContainer
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.CalendarScreenState
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.FormItemModel
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationStatusItems
import ru.brirolor.testing.waitFor
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The reporting calendar against the stand-in's forms of ООО «Ромашка». The remote configuration
 * (the last year that can be shown) answers at once: Firebase is not reachable here.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /** Frames run only as the test lets time pass (the Choreographer is paused): 20 ms a round. */
    private val frames = Duration.ofMillis(20)

    @get:Rule
    val host = AppHost()

    /**
     * Runs the components' flow collections on the main dispatcher; close() cancels it, so no
     * collection outlives a test.
     */
    private val collecting = MainScope()
    /**
     * Filled only by the NavigationCoreStore subscription in openCalendarComponents; tests that
     * open the real screen record nothing here.
     */
    private val navigation = mutableListOf<NavigationEvent>()
    /**
     * scope and context are set only by openCalendarComponents, so reading them after
     * openCalendarScreen throws UninitializedPropertyAccessException; calendar is set by both
     * paths.
     */
    private lateinit var scope: Scope
    private lateinit var context: DefaultComponentContext
    private lateinit var calendar: CalendarScreenComponent
    /**
     * Kept so close() can pause, stop and destroy the activity; it stays null in tests that build
     * only components.
     */
    private var shownActivity: ActivityController<FragmentActivity>? = null

    private val remoteConfig = object : RemoteConfigRepository {
        // An already completed task, so nothing waits on Firebase.
        override fun fetchRemoteConfig(): Task<Boolean> = Tasks.forResult(true)
        override val feedbackRemoteConfigVersion: Long = 0
        // One year past today's, e.g. 2026 when the test runs in 2025, so the calendar can list
        // months past the current year.
        override val calendarMaxUploadYear: Long = LocalDate.now().year + 1L
        override val newYear2024FeatureShow: Boolean = false
    }

    /** The calendar as the app opens it: its flow fragment in an activity, then the calendar screen. */
    private fun openCalendarScreen() {
        // Bound on the root scope before the activity exists, so the scopes the container opens
        // under it find this binding.
        host.scope.installModules(module { bind<RemoteConfigRepository>().toInstance(remoteConfig) })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { shownActivity = it }.setup().get()
        // commitNow adds the container at once, so the wait below only has to wait for its child
        // screen.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CalendarFlowContainer.newInstance(NotificationPayload.None))
            .commitNow()
        // The CalendarFragment sits one level down, in each top fragment's child manager; waitFor
        // retries as frames pass until it is there.
        calendar = waitFor("the screen's answer", frameTime = frames) {
            activity.supportFragmentManager.fragments.asSequence()
                .flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CalendarFragment>().firstOrNull()
        }.component
        startLoading()
    }

    /** The same flow's components on a scope of their own, so navigation is recorded rather than shown. */
    private fun openCalendarComponents() {
        context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        // A new unnamed child of the root scope on each call, so its NavigationFlowModule and
        // store are this test's own.
        scope = host.scope.openSubScope(Any())
            .installModules(NavigationFlowModule(), module { bind<RemoteConfigRepository>().toInstance(remoteConfig) })
        scope.getInstance(NavigationCoreStore::class.java).observeCoreEffect().subscribe { navigation += it.events }
        // The container is not kept; it is built before the screen component, which then takes its
        // dependencies from the same scope.
        DefaultCalendarContainerComponent(context, scope, NotificationPayload.None, scope.getInstance(CalendarContainerDependencies::class.java))
        calendar = DefaultCalendarScreenComponent(context, scope.getInstance(CalendarScreenDependencies::class.java))
        startLoading()
    }

    private fun startLoading() {
        // Both flows stay collected for the rest of the test, and the waits below read their
        // current value.
        calendar.screenState.launchIn(collecting)
        calendar.state.launchIn(collecting)
        // The first opening shows the onboarding; its button starts loading.
        waitFor("the screen's answer", frameTime = frames) { calendar.screenState.value.takeIf { it == ILCE.Complete(CalendarScreenState.OnboardingState) } }
        // Pressed only after the state equals Complete(OnboardingState); any other state keeps
        // waitFor polling.
        calendar.onOnboardingButtonClick()
    }

    /** Screens with endless animations would keep the main looper busy: frames run only as the test lets time pass. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun close() {
        // Collection is cancelled first, then frames resume and the activity, if any, is taken
        // down.
        collecting.cancel()
        ShadowChoreographer.setPaused(false)
        shownActivity?.pause()?.stop()?.destroy()
    }

    /**
     * Walks Complete, then ListState, keeps only FormsList items and flattens their forms; any
     * other state, such as loading, gives an empty list rather than failing.
     */
    private fun listedForms(): List<CalendarForm> =
        (((calendar.screenState.value as? ILCE.Complete)?.value as? CalendarScreenState.ListState)?.formListItems.orEmpty())
            .mapNotNull { it.formItem as? FormItemModel.FormsList }
            .flatMap { it.forms }

    /**
     * Polls until a form with this short name is listed, so it also waits for loading to finish.
     */
    private fun listedForm(shortName: String): CalendarForm =
        waitFor("the screen's answer", frameTime = frames) { listedForms().firstOrNull { it.formShortName == shortName } }

    @Test
    fun `the months around today list the forms with their status counters, the next page the later ones`() {
        openCalendarScreen()
        val vat = listedForm("НДС")
        assertEquals(FormTotalStatusCount(1, 1, 1, 1, 0, 0), vat.totalStatusCount)
        // ООО «Ромашка» keeps 28 organizations: past 25 the warning sheet opens.
        assertEquals(
            CalendarScreenComponent.SlotChild.OrganizationCountWarningDialog,
            waitFor("the screen's answer", frameTime = frames) { calendar.childSlot.value.child?.instance },
        )
        // The next months, as the list asks for them near its end: the form due in 70 days comes with them.
        calendar.onCalendarScrolledDown()
        // The form is absent from the first page; listedForm waits until the scroll-down has
        // loaded it.
        assertEquals(FormTotalStatusCount(2, 0, 0, 0, 0, 0), listedForm("БФО").totalStatusCount)
        // More than one form request shows that the scroll fetched a new page rather than reusing
        // the first.
        assertTrue(host.backend.reports.formRequests.size > 1)
    }

    @Test
    fun `a form's organizations, one sent report opens its document flow and several open the picker`() {
        // The component path is used because the test reads recorded navigation events.
        openCalendarComponents()
        val vat = listedForm("НДС")
        // The click comes first: the organizations component built next on the same scope then
        // shows this form's organizations.
        calendar.onFormItemCardClick(vat, LocalDate.now())
        val organizations = DefaultOrganizationsStatusesListComponent(
            context, scope.getInstance(OrganizationsStatusesListDependencies::class.java),
        )
        organizations.state.launchIn(collecting)
        // Only StatusFormUi rows count, and the wait lasts until at least one is listed.
        val rows = waitFor("the screen's answer", frameTime = frames) {
            organizations.state.value.organizationsUiList.filterIsInstance<OrganizationStatusItems.StatusFormUi>().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("org-01", "org-02", "org-03", "org-04"), rows.map { it.id })
        // Cleared so that the lookups below see only events caused by the organization clicks.
        navigation.clear()

        // This organization has a single sent report, so the click navigates straight to its
        // document flow.
        organizations.onOrganizationClick("org-01")

        val opened = waitFor("the screen's answer", frameTime = frames) {
            // The last NavigateTo carrying a FlowFragmentScreen is taken, so earlier navigation
            // cannot match.
            navigation.filterIsInstance<DefaultNavigationAction.NavigateTo>().map { it.screen }.filterIsInstance<FlowFragmentScreen>().lastOrNull()
        }
        @Suppress("DEPRECATION")
        val args = opened.createFragment(FragmentFactory()).requireArguments().getParcelable<DocumentFlowArgs>("args")
        assertEquals("df-101-01-a", args!!.documentFlowId)

        // This organization has several reports, so the flow picker sheet opens instead of a flow.
        organizations.onOrganizationClick("org-03")

        val picker = waitFor("the screen's answer", frameTime = frames) { organizations.state.value.takeIf { it.isVisibleDocumentFlowsBottomSheet }?.documentFlowPickerStateUi }
        // The flows are listed in this order, with b before a.
        assertEquals(
            listOf("df-101-03-b", "df-101-03-a"),
            picker.documentFlowItems.map { (it as DocumentFlowPickerItems.DocumentFlowUi).id },
        )
    }

}
