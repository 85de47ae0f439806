/*
 * Robolectric tests of confirming push deliveries to a local BackendServer. setUp builds a
 * PushManager over a Preferences store named "push" and the Staging environment. Each test calls
 * approveDelivery, then compares the ids the server recorded with kept, the repository's
 * undelivered ids. Failures come from adding "push/" to backend.down, and clearing it lets calls
 * through again.
 */
package ru.brirolor.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.preferences.Preferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDeliveryTest {

    private lateinit var backend: BackendServer
    private lateinit var manager: PushManager

    /**
     * A getter, so each read shows the repository's current set.
     */
    private val kept get() = manager.pushInteractor.pushMessageRepository.undeliveredMessages

    @Before
    fun setUp() {
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
        val application = ApplicationProvider.getApplicationContext<Application>()
        val storage = PushConfig.PreferencesStorage(Preferences(application, "push"))
        manager = PushManager(PushConfig(storage, PushEnvironment.Staging, object : PushCredentials {}))
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.shutdown()
    }

    @Test
    fun `a delivery is confirmed to the server`() {
        manager.pushInteractor.approveDelivery("m1").blockingAwait()

        assertEquals(listOf("m1"), backend.push.delivered.toList())
        assertTrue(kept.isEmpty())
    }

    @Test
    fun `a failed delivery is kept and confirmed again after the next one goes through`() {
        backend.down += "push/"
        // On a Completable, blockingGet returns the error instead of throwing it, unlike
        // blockingAwait.
        val failure = manager.pushInteractor.approveDelivery("m1").blockingGet()

        assertTrue(failure is retrofit2.HttpException)
        assertEquals(setOf("m1"), kept)

        backend.down.clear()
        manager.pushInteractor.approveDelivery("m2").blockingAwait()

        // The new id is confirmed first, then the kept one: m2 before m1.
        assertEquals(listOf("m2", "m1"), backend.push.delivered.toList())
        assertTrue(kept.isEmpty())
    }

    @Test
    fun `at most three failed ids are kept, the newest among them, and an id the server never sent counts as delivered`() {
        backend.down += "push/"
        for (id in listOf("m1", "m2", "m3", "m4")) {
            manager.pushInteractor.approveDelivery(id).blockingGet()
        }
        // Four failures keep three ids, m4 among them, so one of m1 to m3 is dropped.
        assertEquals(3, kept.size)
        assertTrue("m4" in kept)
        val resent = kept.toSet()

        backend.down.clear()
        manager.pushInteractor.approveDelivery("m5").blockingAwait()

        assertTrue(kept.isEmpty())
        // Only the three kept ids are recorded, not m5, yet nothing stays kept: m5 counts as
        // delivered all the same.
        assertEquals(resent, backend.push.delivered)
    }
}
