// Stand-in for the remote configuration SDK com.yandex.varioqub.config (not served here), with the members the
// updater calls. fetchConfig asks the server for the configuration (GET varioqub/v1/config on the setting
// backend.url, which the backend stand-in answers; the SDK's own server can't be had, so without the setting every
// fetch fails) on a thread of its own and keeps what came; activateConfig makes the kept values the ones the getters
// read. A key the active configuration lacks reads from the defaults given to setDefaults, else as 0 or "".
// An unreachable server or an error answer fails the fetch (NETWORK_ERROR), a body that is no JSON object fails it
// as RESPONSE_PARSE_ERROR; the active values stay as they were.
package com.yandex.varioqub.config

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import ru.brirolor.network.backendUrlOr

object Varioqub {

    private const val CONFIG_PATH = "varioqub/v1/config"

    private val client = OkHttpClient()
    private val defaults = ConcurrentHashMap<String, String>()

    /** The configuration of the last successful fetch, not yet activated. */
    @Volatile
    private var fetched: Map<String, String>? = null

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @JvmStatic
    fun setDefaults(values: Map<String, Any>) {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
    }

    /**
     * Starts a session: nothing fetched or active yet, so the getters read the defaults.
     */
    @JvmStatic
    fun init(settings: VarioqubSettings, context: Context) {
        fetched = null
        active = emptyMap()
    }

    @JvmStatic
    fun fetchConfig(listener: OnFetchCompleteListener) {
        thread(name = "varioqub-fetch") {
            val body = try {
                client.newCall(Request.Builder().url(backendUrlOr("") + CONFIG_PATH).build()).execute().use {
                    if (!it.isSuccessful) throw java.io.IOException("the server answered ${it.code}")
                    it.body!!.string()
                }
            } catch (e: Exception) { // IOException, or IllegalArgumentException for a missing server address
                return@thread listener.onError(e.message.orEmpty(), FetchError.NETWORK_ERROR)
            }
            fetched = try {
                JSONObject(body).let { json -> json.keys().asSequence().associateWith { json.get(it).toString() } }
            } catch (e: JSONException) {
                return@thread listener.onError(e.message.orEmpty(), FetchError.RESPONSE_PARSE_ERROR)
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
    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    @JvmStatic
    fun getString(key: String): String = value(key).orEmpty()

    private fun value(key: String): String? = active[key] ?: defaults[key]
}
