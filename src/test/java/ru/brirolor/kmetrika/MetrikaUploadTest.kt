/*
 * Robolectric tests that run the metrika module against a local BackendServer, from tracking an
 * event to its upload. Each test builds a fresh process and module through startMetrika, then
 * tracks events. It polls the module's event database through storedEvents and checks what the
 * server recorded under backend.metrika. setUp puts the server's address in the "backend.url"
 * system property before any module is built. tearDown ends the process first, and only then
 * clears the property and shuts the server down.
 */
package ru.brirolor.kmetrika

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.kmetrika.di.MetrikaScope
import ru.brirolor.testing.endProcess
import ru.brirolor.testing.startProcess
import ru.brirolor.testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetrikaUploadTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
    }

    @After
    fun tearDown() {
        // This goes first: the process lifecycle is stopped and MetrikaScope's instance is set to
        // null while the server is still up, so the next test starts without this test's module.
        endProcess()
        System.clearProperty("backend.url")
        backend.shutdown()
    }

    @Test
    fun `tracked events are stored, uploaded while the app is in front, then deleted`() {
        val metrika = startMetrika()

        // The third argument becomes the category and the first the action, as the check below
        // shows: this call must reach the server as path "main/open". The second call, with null
        // parameters, must arrive as "documents/sign".
        metrika.trackEvent("open", linkedMapOf("screen" to "main"), "main")
        metrika.trackEvent("sign", null, "documents")
        // Storing happens off the test thread, so the count is polled for up to 30 seconds with
        // the main looper run each round.
        waitUntil("events stored") { storedEvents() == 2 }
        // Nothing is uploaded while no screen has been in front.
        assertTrue(backend.metrika.events.isEmpty())

        // A screen comes to the foreground.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Setting up an Activity starts the process lifecycle. The test then expects the stored
        // events to be sent and removed, bringing the count to 0.
        waitUntil("events sent and deleted") { storedEvents() == 0 }

        // getValue throws if nothing came under "Mobile/Extern", which fails the test as well.
        val events = backend.metrika.events.getValue("Mobile/Extern")
        // The paths are compared as a set, so the order of the upload doesn't matter.
        assertEquals(
            setOf("main/open", "documents/sign"),
            events.map { it["path"].asJsonObject.let { p -> p["category"].asString + "/" + p["action"].asString } }.toSet()
        )
    }

    @Test
    fun `a batch the server fails on stays for the next upload, one it rejects as bad is dropped`() {
        val metrika = startMetrika()
        metrika.trackEvent("open", null, "main")
        waitUntil("event stored") { storedEvents() == 1 }
        // The uploader is called directly from here on, with no screen in front, so an upload
        // happens only when the test asks for one.
        val uploader = MetrikaScope.instance!!.metrikaUploader

        backend.down += "v1/"
        // runCatching swallows whatever the failed upload throws; only the stored count is
        // checked.
        runCatching { runBlocking(Dispatchers.IO) { uploader.uploadEvents() } }
        assertEquals(1, storedEvents())

        backend.down.clear()
        // With the server answering again but its metrika topics emptied, the test expects the
        // batch to be refused. The event is then deleted (count 0) and nothing is recorded.
        backend.metrika.topics.clear()
        runCatching { runBlocking(Dispatchers.IO) { uploader.uploadEvents() } }
        assertEquals(0, storedEvents())
        assertTrue(backend.metrika.events.isEmpty())
    }

    /** The app's process as Android starts it, the module as App.onCreate starts it. */
    private fun startMetrika(): KonturMetrika {
        // This must come first: the library singletons are forgotten and the manifest's providers
        // created before the module is built.
        startProcess()
        val context = object : MetrikaContextProvider {
            override val sessionId = "session"
            override val userId = "42"
        }
        val config = MetrikaConfig(MetrikaEnvironment.Staging, application, simpleLogger = SilentLogger, contextProvider = context)
        // The component is taken from MetrikaScope.holder with the same config before
        // KonturMetrika is created from it.
        MetrikaScope.holder.getComponent(config)
        return KonturMetrika(config)
    }

    private fun storedEvents() = runBlocking(Dispatchers.IO) {
        MetrikaScope.instance!!.metrikaEventProcessor.database.getEvents().selectEvents(100).size
    }

    /**
     * Discards every debug and error message, throwables included, so the tests print nothing.
     */
    object SilentLogger : MetrikaLogger {
        override fun debug(message: String) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
    }
}
