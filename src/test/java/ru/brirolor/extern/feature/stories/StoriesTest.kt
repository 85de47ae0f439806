/*
 * Opens the New-Year story for one day through its container and component, then follows its send
 * button to the congratulations web form. The repository is read once first, so the greetings are
 * already stored when the story loads. Navigation is observed on the sub-scope's
 * NavigationCoreStore before the components are built. The test then turns the last flow-fragment
 * screen into its fragment to read the URL. Story state is collected in a MainScope that is
 * cancelled after the test.
 */
package ru.brirolor.extern.feature.stories

import androidx.fragment.app.FragmentFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.repository.NewYearRepository
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.stories.domain.decompose.stories.DefaultStoriesComponent
import ru.brirolor.extern.feature.stories.domain.decompose.stories.StoriesDependencies
import ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer.DefaultStoriesContainerComponent
import ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer.StoriesContainerDependencies
import ru.brirolor.extern.feature.stories.presentation.StoriesStateUi
import ru.brirolor.extern.presentation.WebViewFragment
import ru.brirolor.testing.waitFor

/** The New-Year story as its flow opens it from the banner, with the greetings the app keeps locally. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    /** Frames run only as the test lets time pass (the Choreographer is paused): 20 ms a round. */
    private val frames = Duration.ofMillis(20)

    /**
     * JUnit rule providing the root scope and instance<T>() used for the repository and the
     * sub-scope.
     */
    @get:Rule
    val host = AppHost()

    /**
     * Runs the story's state collection; cancelled in stopCollecting.
     */
    private val collecting = MainScope()

    /** Screens with endless animations would keep the main looper busy: frames run only as the test lets time pass. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopCollecting() {
        collecting.cancel()
        // The pause is global in Robolectric, so it is lifted once the test ends.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun `the story of a day is shown and its send button opens the congratulations form`() {
        // The banner's first read stores the greetings of 18 to 31 December.
        host.instance<NewYearRepository>().getTodayNewYearCongratulation().subscribeOn(Schedulers.newThread()).blockingGet()
        // The same day goes to the container args and to the component; its day of month, 25, is
        // what the loaded state must report.
        val day = StoriesArgs.Feature.NewYear(LocalDate.of(2023, 12, 25))
        // Resumed at once, so the components behave as on a visible screen.
        val context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        val scope = host.scope.openSubScope(Any()).installModules(NavigationFlowModule())
        val navigation = mutableListOf<NavigationEvent>()
        // Subscribed before the components exist, so the navigation caused by the send click is
        // captured. Each effect can carry several events, and all of them are appended.
        scope.getInstance(NavigationCoreStore::class.java).observeCoreEffect().subscribe { navigation += it.events }
        // Built for what its construction does; its reference is not kept.
        DefaultStoriesContainerComponent(context, scope, StoriesArgs(day), scope.getInstance(StoriesContainerDependencies::class.java))
        val story = DefaultStoriesComponent(context, scope.getInstance(StoriesDependencies::class.java), day)
        story.state.launchIn(collecting)

        // as? yields null while the state is not Loaded yet, which keeps waitFor polling.
        assertEquals(25, waitFor("the screen's answer", frameTime = frames) { story.state.value as? StoriesStateUi.Loaded }.dayOfMonth)

        story.onSendCongratulationsClick()

        // Takes the latest NavigateTo whose screen is a FlowFragmentScreen. Other actions and
        // screens are skipped, and null keeps the wait going.
        val form = waitFor("the screen's answer", frameTime = frames) {
            navigation.filterIsInstance<DefaultNavigationAction.NavigateTo>().map { it.screen }.filterIsInstance<FlowFragmentScreen>().lastOrNull()
        }
        // Building the fragment from the screen exposes the URL it will load. The cast fails the
        // test if the screen builds any other fragment.
        val url = (form.createFragment(FragmentFactory()) as WebViewFragment).loadingUrl
        // Only the prefix up to user= is fixed, and the rest is left unchecked. The URL doubles as
        // the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith("https://congratulations-form.example/to/FORM_ID#user="))
    }

}
