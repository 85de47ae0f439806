package ru.brirolor.extern.feature.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.account.presentation.account.AccountListFragment
import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem
import ru.brirolor.extern.feature.account.presentation.flow.AccountContainer
import ru.brirolor.extern.feature.calendar.presentation.CalendarFragment
import ru.brirolor.testing.waitFor

/** The account choice as the app opens it: its flow fragment in an activity, then the list screen. */
@RunWith(RobolectricTestRunner::class)
class AccountListTest {

    /** Frames run only as the test lets time pass (the Choreographer is paused): 20 ms a round. */
    private val frames = Duration.ofMillis(20)

    @get:Rule
    val host = AppHost()

    private val collecting = MainScope()
    private var shownActivity: ActivityController<FragmentActivity>? = null

    /**
     * The accounts are written to the database as they arrive, which Room does off the main thread;
     * frames run only as the test lets time pass (the loading animation never ends).
     */
    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.newThread() }
    }

    @After
    fun close() {
        collecting.cancel()
        ShadowChoreographer.setPaused(false)
        shownActivity?.pause()?.stop()?.destroy()
    }

    @Test
    fun `the user's two accounts are listed with their requisites and the chosen one opens the calendar`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { shownActivity = it }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountContainer()).commitNow()
        val accounts = waitFor("the screen's answer", frameTime = frames) { activity.shown<AccountListFragment>() }.component
        accounts.state.launchIn(collecting)

        val listed = waitFor("the screen's answer", frameTime = frames) { (accounts.state.value.loadingState as? ILCE.Complete)?.value }
        assertEquals(
            listOf(
                AccountListUiItem("acc-vasilek", "ИП Васильков", "770200000002", true),
                AccountListUiItem("acc-romashka", "ООО «Ромашка»", "7701000001\u00A0\u2013\u00A0770101001", true),
            ),
            listed,
        )

        accounts.selectAccount("acc-vasilek")

        waitFor("the screen's answer", frameTime = frames) { activity.shown<CalendarFragment>() }
        assertEquals("acc-vasilek", host.instance<SessionRepository>().getAccountId())
    }

    private fun Fragment.withChildren(): Sequence<Fragment> =
        sequenceOf(this) + childFragmentManager.fragments.asSequence().flatMap { it.withChildren() }

    /** The fragment of type T the activity shows, at any depth of the flows. */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.asSequence().flatMap { it.withChildren() }.filterIsInstance<T>().firstOrNull()

}
