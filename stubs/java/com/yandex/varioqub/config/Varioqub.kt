// Stand-in for the remote configuration SDK com.yandex.varioqub.config (not served here), with the members the
// updater calls. fetchConfig asks the server for the configuration (GET varioqub/v1/config on the setting
// backend.url, which the backend stand-in answers; the SDK's own server can't be had, so without the setting every
// fetch fails) on a thread of its own and keeps what came; activateConfig makes the kept values the ones the getters
// read. A key the active configuration lacks reads as 0 or "". An unreachable server, an error answer or a body that
// is no JSON object fails the fetch (NETWORK_ERROR); the active values stay as they were.
package com.yandex.varioqub.config

import android.content.Context
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import ru.brirolor.network.backendUrlOr

object Varioqub {

    private const val CONFIG_PATH = "varioqub/v1/config"

    private val client = OkHttpClient()

    /** The configuration of the last successful fetch, not yet activated. */
    @Volatile
    private var fetched: Map<String, String>? = null

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /**
     * Starts a session: nothing fetched or active yet, so the getters read 0 or "".
     */
    @JvmStatic
    fun init(settings: VarioqubSettings, context: Context) {
        fetched = null
        active = emptyMap()
    }

    @JvmStatic
    fun fetchConfig(listener: OnFetchCompleteListener) {
        thread(name = "varioqub-fetch") {
            fetched = try {
                val call = client.newCall(Request.Builder().url(backendUrlOr("") + CONFIG_PATH).build())
                val body = call.execute().use {
                    if (!it.isSuccessful) throw java.io.IOException("the server answered ${it.code}")
                    it.body!!.string()
                }
                JSONObject(body).let { json -> json.keys().asSequence().associateWith { json.get(it).toString() } }
            } catch (e: Exception) { // IOException, JSONException, or IllegalArgumentException for no server address
                return@thread listener.onError(e.message.orEmpty(), FetchError.NETWORK_ERROR)
            }
            listener.onSuccess()
        }
    }

    /**
     * The last fetched configuration becomes the one read; with nothing fetched the active one stays.
     */
    @JvmStatic
    fun activateConfig() {
        fetched?.let { active = it }
    }

    @JvmStatic
    fun getLong(key: String): Long = active[key]?.toLongOrNull() ?: 0L

    @JvmStatic
    fun getString(key: String): String = active[key].orEmpty()
}
