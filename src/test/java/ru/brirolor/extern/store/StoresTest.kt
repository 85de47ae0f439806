/*
 * Runs the document-flow list, its filters, the options handler and the application store end to
 * end against the backend served by the host. Components share one resumed lifecycle. Their state
 * and the async handlers' effect streams run in a MainScope, and assertions wait until results
 * appear. The list tests cover paging, status mapping, filter apply and reset, and an organization
 * chosen through navigation. The options tests cover a saved change and a refused one, and the
 * last test covers sign-out before and after too many PIN attempts.
 */
package ru.brirolor.extern.store

import androidx.fragment.app.FragmentFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationAsyncHandler
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.feature.application.ApplicationUiEffect
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.DefaultFilterOrganizationComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.FilterOrganizationDependencies
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose.DefaultFilterOrganizationContainerComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose.FilterOrganizationContainerDependencies
import ru.brirolor.extern.feature.filters.organization.presentation.FilterOrganizationItems
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems
import ru.brirolor.extern.presentation.documentflowlist.di.FeatureDocumentFlowListModule
import ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersFragment
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi
import ru.brirolor.extern.store.documentflowlist.decompose.DefaultDocumentFlowListComponent
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListDependencies
import ru.brirolor.extern.store.documentflowlist.filters.DefaultDocumentFlowFiltersComponent
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies
import ru.brirolor.extern.store.global.GlobalState
import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.options.OptionsAction
import ru.brirolor.extern.store.options.OptionsAsyncHandler
import ru.brirolor.testing.waitFor
import ru.brirolor.testing.waitUntil
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The app's two stores as ApplicationModule binds them in the root scope (App.onCreate), with the
 * start state MainActivity binds, the screens' components and handlers as the app joins them, against
 * the backend stand-in (anna, account acc-romashka).
 */
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    /**
     * JUnit rule giving the root scope, instance<T>(), idle() and the backend whose served paths
     * the options test reads.
     */
    @get:Rule
    val host = AppHost()

    /**
     * Runs screen state collectors and the handlers' effect streams; cancelled in stop so none
     * outlives its test.
     */
    private val handlers = MainScope()
    /**
     * Resumed once; every component a test builds gets a context on this same lifecycle.
     */
    private val lifecycle = LifecycleRegistry().apply { resume() }

    @Before
    fun bindStartState() {
        // The repositories write to Room, which refuses the main thread: I/O runs on its own thread
        // here, as in the app, and the tests wait for the answers to come back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.newThread() }
        // Bound into the root scope before any test resolves a store, so whatever injects
        // GlobalState starts from the default.
        host.scope.installModules(module { bind<GlobalState>().toInstance(GlobalState.default()) })
    }

    @After
    fun stop() {
        handlers.cancel()
    }

    /**
     * A getter, so each use resolves the store from the host again.
     */
    private val globalStore get() = host.instance<GlobalStore>()

    /** The document list screen as its container opens it: its own scope with the feature module. */
    private fun openDocumentList(): DefaultDocumentFlowListComponent {
        // A sub-scope named for the list, with the feature module that supplies the list's
        // dependencies.
        val scope = host.scope.openSubScope("documentFlowList").installModules(FeatureDocumentFlowListModule())
        return DefaultDocumentFlowListComponent(
            DefaultComponentContext(lifecycle),
            scope,
            scope.getInstance(DocumentFlowListDependencies::class.java),
        ).also {
            // The screen collects its state, as the list screen does.
            it.state.launchIn(handlers)
            // Returns only once rows exist, so callers can read the first page straight away.
            waitUntil("the first page") { it.rows().isNotEmpty() }
        }
    }

    /** The ids of the list's rows, top to bottom. */
    private fun DefaultDocumentFlowListComponent.rows() =
        state.value.entities.list.filterIsInstance<DocumentFlowListUiItems.Item>().map { it.documentFlowId }

    @Test
    fun `the list shows the first page and appends the next one`() {
        val list = openDocumentList()
        // Captured before paging so it can be compared with the list after the next page is
        // appended.
        val firstPage = list.rows()

        list.loadMoreDocumentFlows()
        // With a first page of 10, more than 10 rows means the second page has arrived.
        waitUntil("the next page") { list.rows().size > 10 }

        assertEquals(10, firstPage.size)
        val allRows = list.rows()
        // The first page stays on top unchanged, and the set check below rules out duplicate ids,
        // so the new page was appended rather than merged over.
        assertEquals(firstPage, allRows.take(10))
        assertTrue(allRows.size > 10)
        assertEquals(allRows.size, allRows.toSet().size)
    }

    @Test
    fun `each row's status comes from its flow's success state, a state the app does not know as neutral`() {
        val rows = openDocumentList().state.value.entities.list.filterIsInstance<DocumentFlowListUiItems.Item>()

        // single fails if df-report is missing or listed twice, and its status must be Success.
        assertEquals(DocumentFlowStatusType.Success, rows.single { it.documentFlowId == "df-report" }.statusType)
        val unknown = rows.first()
        // The top row is the flow with a state the app does not know, and it has to map to
        // Neutral.
        assertEquals("df-report-new-state" to DocumentFlowStatusType.Neutral, unknown.documentFlowId to unknown.statusType)
    }

    @Test
    fun `a filter applied narrows the list and a reset filter shows it all again`() {
        val list = openDocumentList()
        val all = list.rows()

        list.selectFilter(DocumentFlowFilterType.Demand)
        // Selecting a filter reloads the list. The wait holds until the count is above zero and
        // below the full count, so a still-empty or unchanged list does not pass.
        waitUntil("the filtered list") { list.rows().size in 1 until all.size }
        val demands = list.rows()
        assertTrue(demands.isNotEmpty() && demands.size < all.size)
        assertEquals(DocumentFlowFilterType.Demand, list.state.value.selectedFilter)

        // Built from dependencies in the host scope, not the list's sub-scope, and its apply still
        // has to reach the list.
        val filters = DefaultDocumentFlowFiltersComponent(
            DefaultComponentContext(lifecycle),
            host.instance<DocumentFlowFiltersDependencies>(),
        )
        filters.state.launchIn(handlers)
        filters.onResetClick()
        // Lets the reset settle before apply reads the filters' state.
        host.idle()
        filters.onApplyButtonClick()
        waitUntil("the whole list again") { list.rows().size == all.size }

        assertEquals(DocumentFlowFilterType.All, list.state.value.selectedFilter)
        assertFalse(list.state.value.isFilterIconChecked)
        // Reset brings back All, unchecks the filter icon and restores the same rows in the same
        // order.
        assertEquals(all, list.rows())
    }

    @Test
    fun `an organization chosen from the list's filters narrows the list to its flows`() {
        val list = openDocumentList()
        val opened = mutableListOf<NavigationEvent>()
        host.instance<NavigationCoreStore>().observeCoreEffect().subscribe { opened += it.events }
        // Index 0 is the first NavigateTo and 1 the second. getOrNull and the safe cast return
        // null until that many have arrived or when the screen is not a flow fragment, which keeps
        // the wait going.
        fun openedFragment(index: Int) = waitFor("the screen's answer") {
            (opened.filterIsInstance<DefaultNavigationAction.NavigateTo>().getOrNull(index)?.screen as? FlowFragmentScreen)?.createFragment(FragmentFactory())
        }

        // The list's filter action opens the filters screen, built as DocumentFlowFiltersFragment builds it.
        list.filterIconClick()
        // The filter icon's first navigation has to build the filters fragment.
        assertTrue(openedFragment(0) is DocumentFlowFiltersFragment)
        val filters = DefaultDocumentFlowFiltersComponent(DefaultComponentContext(lifecycle), host.instance<DocumentFlowFiltersDependencies>())
        filters.state.launchIn(handlers)
        filters.onOrganisationsFilterClick()
        @Suppress("DEPRECATION")
        val args = openedFragment(1).requireArguments().getParcelable<FilterOrganizationArgs>("args")!!
        // The organization filter as its container opens it, with the arguments the filters screen gave.
        val scope = host.scope.openSubScope(Any()).installModules(NavigationFlowModule())
        val context = DefaultComponentContext(lifecycle)
        DefaultFilterOrganizationContainerComponent(context, scope, args, scope.getInstance(FilterOrganizationContainerDependencies::class.java))
        val organizations = DefaultFilterOrganizationComponent(context, scope.getInstance(FilterOrganizationDependencies::class.java))
        organizations.state.launchIn(handlers)
        // Waits for the org-02 row; null keeps the wait going.
        val dandelion = waitFor("the screen's answer") {
            organizations.state.value.organizationListItems.filterIsInstance<FilterOrganizationItems.OrganizationFilterUi>()
                .firstOrNull { it.organization.id == "org-02" }?.organization
        }

        organizations.selectOrganization(dandelion)
        // Lets the selection settle before apply reads it.
        host.idle()
        organizations.onApplyFiltersClick()
        // The chosen organization's name has to show as the subtitle of the filters screen's
        // organizations item before the filters are applied.
        waitUntil("the chosen organization on the filters screen") {
            filters.state.value.documentFlowFiltersItemsUi.any { (it as? DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemOrganisationsUi)?.subtitle == "ООО «Одуванчик»" }
        }
        filters.onApplyButtonClick()

        // Compared as a set: exactly the three flows of that organization, in any order.
        waitUntil("the narrowed list") { list.rows().toSet() == setOf("df-odu-report", "df-odu-vat", "df-odu-letter") }
    }

    /**
     * Starts the options handler's effect stream so options actions on the global store lead to
     * requests; idle lets the subscription settle first.
     */
    private fun runOptions() {
        host.instance<OptionsAsyncHandler>().observeStoreEffects().launchIn(handlers)
        host.idle()
    }

    @Test
    fun `a toggled option is saved on the server`() {
        runOptions()

        globalStore.proceed(OptionsAction.SetEnableDecryptedContents(true))
        var patched = false
        // patched latches: once any served path starting with /v1/options has been seen, it stays
        // true on later polls.
        waitUntil("the options request") {
            patched = patched || host.backend.servedPaths().any { it.startsWith("/v1/options") }
            patched
        }
        // The answer comes back: a refusal would turn the switch back.
        repeat(50) { host.idle(); Thread.sleep(10) }

        assertTrue(patched)
        // Still enabled after the idling, so the server's answer did not turn the option back.
        assertTrue(globalStore.state.isDecryptedContentsEnabled)
    }

    @Test
    fun `an option the server refuses goes back to its former value`() {
        runOptions()
        // An account anna has no access to: the server refuses the change.
        host.instance<SessionRepository>().setAccountId("acc-lilia")

        // With the account switched, the wait passes only once the store shows the option off
        // again after the refusal.
        globalStore.proceed(OptionsAction.SetEnableDecryptedContents(true))
        waitUntil("the option turned off") { !globalStore.state.isDecryptedContentsEnabled }
    }

    @Test
    fun `signing out asks first, but after too many PIN attempts it ends the session at once`() {
        val store = host.instance<ApplicationStore>()
        val effects = mutableListOf<ApplicationUiEffect>()
        // Each effect is cast to ApplicationUiEffect; any other type would throw inside the
        // collector.
        store.observeUiEffect().onEach { effects += it as ApplicationUiEffect }.launchIn(handlers)
        // The collector and the handler start before any action, so no effect emitted in the test
        // is lost.
        host.instance<ApplicationAsyncHandler>().observeStoreEffects().launchIn(handlers)
        host.idle()

        store.proceed(ApplicationAction.LogoutOrShowLogoutDialog)
        host.idle()
        // Without exceeded attempts, sign-out only asks: a single dialog effect, and the session
        // stays authorized.
        assertEquals(listOf(ApplicationUiEffect.ShowLogoutDialog), effects)
        assertTrue(host.instance<AuthManager>().isAuthorized)

        // Cleared so the next checks see only the effects of the second round.
        effects.clear()
        // The exceeded-attempts action goes first so that the following logout request skips the
        // dialog.
        store.proceed(ApplicationAction.PinAction.ExceedPinAttempts)
        store.proceed(ApplicationAction.LogoutOrShowLogoutDialog)
        waitUntil("the sign-out effect") { effects.isNotEmpty() }
        // Exactly one effect, opening the auth screen, and the session is no longer authorized.
        assertEquals(listOf(ApplicationUiEffect.OpenAuthScreen), effects)
        assertFalse(host.instance<AuthManager>().isAuthorized)
    }
}
