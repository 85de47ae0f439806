// Stands in for the app's backend, which can't be had here: one local HTTP server (okhttp's
// mockwebserver does the protocol work) whose answers are computed from an in-memory state
// loaded from stubs/backend/data.json. Started by the tests and by the README's start command.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** A request as the routes see it: method, path without query, query and form fields. */
class Call(val request: RecordedRequest) {
    val method: String = request.method.orEmpty()
    val path: String = request.requestUrl!!.encodedPath.trimStart('/')
    val text: String = request.body.clone().readUtf8()
    private val form: Map<String, String> =
        if (request.getHeader("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
            text.split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
        } else emptyMap()

    fun field(name: String): String? = form[name]
    fun query(name: String): String? = request.requestUrl!!.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)
    fun json(): JsonObject = Gson().fromJson(text, JsonObject::class.java) ?: JsonObject()
}

fun json(status: Int, body: Any): MockResponse =
    MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(Gson().toJson(body))

fun empty(status: Int = 200): MockResponse = MockResponse().setResponseCode(status)

/** The error bodies carry the key the app looks for. */
fun refusal(status: Int, key: String): MockResponse = json(status, mapOf("error" to key))

/** The server: each area of the backend adds its routes to route(). */
class BackendServer(dataFile: File = File(System.getProperty("backend.data", "stubs/backend/data.json"))) {

    private val data: JsonObject = Gson().fromJson(dataFile.readText(), JsonObject::class.java)
    val auth = AuthBackend(data)
    val reports = ReportsBackend(auth)
    val push = PushBackend(data)
    val metrika = MetrikaBackend(data)
    val cabinet = CabinetBackend(data, auth)
    val chat = ChatBackend(data, auth)
    val service = ServiceBackend(data, auth)
    val documentFlow = DocumentFlowBackend(auth)
    val remoteConfig = RemoteConfigBackend()

    /** Path prefixes of the areas that are down: their calls are answered 503 until removed. */
    val down = mutableSetOf<String>()
    private val server = MockWebServer()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BackendServer) {
                route(Call(request))
            }
        }
    }

    private fun route(call: Call): MockResponse =
        if (down.any(call.path::startsWith)) empty(503)
        else routes.firstNotNullOfOrNull { it(call) } ?: refusal(404, "NotFound")

    /** Each area's routes, tried in turn: one line an area. */
    private val routes: List<(Call) -> MockResponse?> = listOf(
        auth::route,
        reports::route,
        push::route,
        metrika::route,
        cabinet::route,
        chat::route,
        service::route,
        documentFlow::route,
        remoteConfig::route,
    )

    fun start(port: Int = 0): BackendServer = apply { server.start(InetAddress.getByName("127.0.0.1"), port) }

    /** The base URL to give the app as the setting backend.url. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    /** Paths of the requests served since the last call, oldest first. */
    fun servedPaths(): List<String> =
        generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList()

    fun shutdown() = server.shutdown()
}

/** Start command (README): serves on the port of -Dbackend.port (or the first argument), 8080 by default. */
fun main(args: Array<String>) {
    val server = BackendServer().start((args.firstOrNull() ?: System.getProperty("backend.port", "8080")).toInt())
    println("backend stand-in at ${server.url} (run the app with -Dbackend.url=${server.url})")
    Thread.currentThread().join()
}
