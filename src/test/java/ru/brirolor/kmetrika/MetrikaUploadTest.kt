package ru.brirolor.kmetrika

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.JsonParser
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.brirolor.kmetrika.di.MetrikaScope
import ru.brirolor.kmetrika.di.MetrikaScopeHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetrikaUploadTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /** The metrics server: records each request and accepts it. */
    private val server = MockWebServer()
    private val received = Collections.synchronizedList(mutableListOf<Pair<String, String>>())
    private var status = 200

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                received += "${request.method} ${request.path}" to request.body.readUtf8()
                return MockResponse().setResponseCode(status)
            }
        }
        server.start()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        MetrikaScopeHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(MetrikaScope, null)
        server.shutdown()
    }

    @Test
    fun `tracked events are stored, uploaded while the app is in front, then deleted`() {
        val metrika = startMetrika()

        metrika.trackEvent("open", linkedMapOf("screen" to "main"), "main")
        metrika.trackEvent("sign", null, "documents")
        waitUntil("events stored") { storedEvents() == 2 }
        assertEquals(0, received.size)

        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitUntil("upload enqueued") {
            WorkManager.getInstance(application).getWorkInfosForUniqueWork("uploadLogs").get().isNotEmpty()
        }
        WorkManager.getInstance(application).getWorkInfosForUniqueWork("uploadLogs").get().forEach {
            WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(it.id)
        }
        waitUntil("events sent and deleted") { received.isNotEmpty() && storedEvents() == 0 }

        val (request, body) = received.single()
        assertEquals("POST /metrika-pipe/v1/sources/Mobile/topics/Extern/events", request)
        val events = JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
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
        val uploader = MetrikaScope.instance!!.metrikaUploader

        status = 503
        runCatching { runBlocking(Dispatchers.IO) { uploader.uploadEvents() } }
        assertEquals(1, storedEvents())

        status = 400
        runCatching { runBlocking(Dispatchers.IO) { uploader.uploadEvents() } }
        assertEquals(0, storedEvents())
        assertEquals(2, received.size)
    }

    /** The module as App.onCreate starts it. */
    private fun startMetrika(): KonturMetrika {
        val environment = object : MetrikaEnvironment {
            override val endpoint = server.url("/metrika-pipe/").toString()
        }
        val context = object : MetrikaContextProvider {
            override val sessionId = "session"
            override val userId = "42"
        }
        val config = MetrikaConfig(environment, application, simpleLogger = SilentLogger, contextProvider = context)
        MetrikaScope.holder.getComponent(config)
        return KonturMetrika(config)
    }

    private fun storedEvents() = runBlocking(Dispatchers.IO) {
        MetrikaScope.instance!!.metrikaEventProcessor.database.getEvents().selectEvents(100).size
    }

    /** Saving, the timer and the upload run off the main thread; their results come back through the main looper. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what: not within 10 s")
    }

    object SilentLogger : MetrikaLogger {
        override fun debug(message: String) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
    }
}
