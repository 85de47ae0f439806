/*
 * Drives the organization filter and the single-choice filter through their Decompose components
 * under Robolectric. Each test builds a container component and then the inner component, both on
 * the same context and sub-scope. Choices leave the screens through the screen listeners, which
 * the tests observe before opening anything. The search's pause runs on a TestScheduler installed
 * as RxJava's computation scheduler. Each component's state is collected in a MainScope, which is
 * cancelled after every test, when the Choreographer is also unpaused.
 */
package ru.brirolor.extern.feature.filters

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener
import ru.brirolor.extern.common.shared.rxBus.feature.filter.SingleFiltersScreenListener
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.DefaultFilterOrganizationComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.FilterOrganizationDependencies
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose.DefaultFilterOrganizationContainerComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose.FilterOrganizationContainerDependencies
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose.DefaultSingleFiltersComponent
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose.SingleFiltersDependencies
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.DefaultSingleFiltersContainerComponent
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.SingleFiltersContainerDependencies
import ru.brirolor.extern.feature.filters.organization.presentation.FilterOrganizationItems
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.testing.waitFor

/**
 * The organization filter and the single-choice filter as their flows open them, against the
 * stand-in's organizations of ООО «Ромашка»; the choices come back through the screen listeners
 * the opening screens observe. The search waits for typing to pause on a test clock.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersTest {

    /** Frames run only as the test lets time pass (the Choreographer is paused): 20 ms a round. */
    private val frames = Duration.ofMillis(20)

    /**
     * A JUnit rule whose scope is the parent of every sub-scope these tests open; instance<T>()
     * resolves the screen listeners from it.
     */
    @get:Rule
    val host = AppHost()

    /**
     * Returned by the computation scheduler handler set in setUp, so timed Rx work moves only when
     * search() advances this clock.
     */
    private val clock = TestScheduler()
    /**
     * Runs the state collectors launched by the tests; cancelled in stopCollecting so none of them
     * outlives its test.
     */
    private val collecting = MainScope()
    /**
     * One resumed lifecycle per test instance, shared by the container and the inner component so
     * both are active from the start.
     */
    private val context = DefaultComponentContext(LifecycleRegistry().apply { resume() })

    /** The search's pause runs on a test clock; frames run only as the test lets time pass. */
    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // RxJava asks this handler when it resolves the computation scheduler, so it is set before
        // any component is built and subscribes.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun stopCollecting() {
        collecting.cancel()
        // Robolectric's Choreographer pause is global, so it is lifted here rather than left for
        // the next test class.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * A fresh Any() key gives each call its own sub-scope with the navigation flow module. The
     * container is given the Calendar feature and an empty preselection, and its reference is not
     * kept. The returned component already has its state being collected.
     */
    private fun openOrganizationFilter(): DefaultFilterOrganizationComponent {
        val scope = host.scope.openSubScope(Any()).installModules(NavigationFlowModule())
        DefaultFilterOrganizationContainerComponent(
            context, scope, FilterOrganizationArgs(FilterOrganizationFeature.Calendar, emptyList()),
            scope.getInstance(FilterOrganizationContainerDependencies::class.java),
        )
        return DefaultFilterOrganizationComponent(context, scope.getInstance(FilterOrganizationDependencies::class.java))
            .also { it.state.launchIn(collecting) }
    }

    /**
     * Sends the query, then moves the test clock by one second, so a pause of up to a second
     * elapses without real waiting.
     */
    private fun DefaultFilterOrganizationComponent.search(query: String) {
        searchQueryChange(query)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
    }

    /**
     * Keeps only the organization rows, dropping any other item kinds in the list, and unwraps
     * them to their Organization values.
     */
    private fun DefaultFilterOrganizationComponent.listed(): List<Organization> =
        state.value.organizationListItems.filterIsInstance<FilterOrganizationItems.OrganizationFilterUi>().map { it.organization }

    @Test
    fun `organizations found by name, two of them chosen and applied go back to the calendar`() {
        // Each applied list is appended. Observing before the screen opens means no emission can
        // be missed.
        val applied = mutableListOf<List<Organization>>()
        host.instance<FilterOrganizationScreenListener>().observeActions("FiltersTest") { applied += it.data }
        val filter = openOrganizationFilter()
        // The unfiltered list has 28 organizations; the search starts only after it has fully
        // loaded.
        waitFor("the screen's answer", frameTime = frames) { filter.listed().takeIf { it.size == 28 } }

        filter.search("ромашка")
        // The query matches two organizations, and the wait holds until exactly those two remain
        // listed.
        val found = waitFor("the screen's answer", frameTime = frames) { filter.listed().takeIf { it.size == 2 } }
        found.forEach(filter::selectOrganization)
        // Lets the main looper run its tasks for 20 ms, so both selections reach the state before
        // apply reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        filter.onApplyFiltersClick()

        // Only the ids are compared, in the order the applied list holds them. The wait ends at
        // the first list the listener delivers.
        assertEquals(listOf("org-01", "org-28"), waitFor("the screen's answer", frameTime = frames) { applied.lastOrNull() }.map { it.id })
    }

    @Test
    fun `a search that matches nothing shows the not-found state`() {
        val filter = openOrganizationFilter()
        // Waits for the initial load, so the search result is not overwritten by the first page
        // arriving later.
        waitFor("the screen's answer", frameTime = frames) { filter.listed().takeIf { it.isNotEmpty() } }

        filter.search("Кактус")

        // The not-found flag is awaited first; the empty-rows check then confirms that no earlier
        // rows linger beside it.
        waitFor("the screen's answer", frameTime = frames) { filter.state.value.takeIf { it.isNotFoundOrganizationsVisible } }
        assertTrue(filter.listed().isEmpty())
    }

    @Test
    fun `the document type chosen in the single-choice filter goes back to the list`() {
        val chosen = mutableListOf<SingleFiltersData>()
        // Collects every choice the single-choice screen sends back, observed before the screen
        // exists.
        host.instance<SingleFiltersScreenListener>().observeActions("FiltersTest") { chosen += it.data }
        val scope = host.scope.openSubScope(Any()).installModules(NavigationFlowModule())
        // The args preselect All as the document-flow type; this container's reference is also not
        // kept.
        DefaultSingleFiltersContainerComponent(
            context, SingleFiltersArgs(SingleFiltersData.DocumentFlowTypeData(DocumentFlowFilterType.All)), scope,
            scope.getInstance(SingleFiltersContainerDependencies::class.java),
        )
        val filters = DefaultSingleFiltersComponent(context, scope.getInstance(SingleFiltersDependencies::class.java))
        filters.state.launchIn(collecting)
        val items = waitFor("the screen's answer", frameTime = frames) { filters.state.value.singleFiltersItems.takeIf { it.isNotEmpty() } }
        // single fails unless exactly one row is chosen, so this checks both that the choice is
        // unique and that it is All.
        assertEquals(SingleFilterItemUi.DocumentFlowTypeFilters.All, items.single { it.isChosen }.type)

        // A click alone sends the choice back: unlike the organization filter, there is no
        // separate apply step.
        filters.onItemClick(SingleFilterItemUi.DocumentFlowTypeFilters.Demand)

        // The UI item Demand has to arrive as the repository's DocumentFlowFilterType.Demand
        // wrapped in DocumentFlowTypeData.
        assertEquals(SingleFiltersData.DocumentFlowTypeData(DocumentFlowFilterType.Demand), waitFor("the screen's answer", frameTime = frames) { chosen.lastOrNull() })
    }

}
