package ru.brirolor.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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

    /** The push server: records each request and answers with the status set for the message. */
    private val server = MockWebServer()
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private val statusOf = Collections.synchronizedMap(mutableMapOf<String, Int>())

    private lateinit var manager: PushManager

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${request.path}"
                val messageId = request.path!!.removePrefix("/push/v2/messages/").removeSuffix("/delivery")
                return MockResponse().setResponseCode(statusOf[messageId] ?: 200)
            }
        }
        server.start()
        val application = ApplicationProvider.getApplicationContext<Application>()
        val storage = PushConfig.PreferencesStorage(Preferences(application, "push"))
        val environment = object : PushEnvironment {
            override fun getEndpoint() = server.url("/").toString()
        }
        manager = PushManager(PushConfig(storage, environment, object : PushCredentials {}))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun `a delivery is confirmed to the server`() {
        manager.pushInteractor.approveDelivery("m1").blockingAwait()

        assertEquals(listOf("PUT /push/v2/messages/m1/delivery"), requests)
        assertTrue(manager.pushInteractor.pushMessageRepository.undeliveredMessages.isEmpty())
    }

    @Test
    fun `a failed delivery is kept and confirmed again after the next one goes through`() {
        statusOf["m1"] = 503
        val failure = manager.pushInteractor.approveDelivery("m1").blockingGet()

        assertTrue(failure is retrofit2.HttpException)
        assertEquals(setOf("m1"), manager.pushInteractor.pushMessageRepository.undeliveredMessages)

        statusOf.remove("m1")
        manager.pushInteractor.approveDelivery("m2").blockingAwait()

        assertEquals(
            listOf(
                "PUT /push/v2/messages/m1/delivery",
                "PUT /push/v2/messages/m2/delivery",
                "PUT /push/v2/messages/m1/delivery",
            ),
            requests
        )
        assertTrue(manager.pushInteractor.pushMessageRepository.undeliveredMessages.isEmpty())
    }

    @Test
    fun `at most three failed ids are kept, the newest among them, and 400 or 404 counts as delivered`() {
        val kept = { manager.pushInteractor.pushMessageRepository.undeliveredMessages }
        for (id in listOf("m1", "m2", "m3", "m4")) {
            statusOf[id] = 500
            manager.pushInteractor.approveDelivery(id).blockingGet()
        }
        assertEquals(3, kept().size)
        assertTrue("m4" in kept())

        statusOf["m5"] = 404
        statusOf["m6"] = 400
        manager.pushInteractor.approveDelivery("m5").blockingAwait()
        manager.pushInteractor.approveDelivery("m6").blockingAwait()

        assertEquals(3, kept().size)
        assertTrue("m5" !in kept() && "m6" !in kept())
    }
}
