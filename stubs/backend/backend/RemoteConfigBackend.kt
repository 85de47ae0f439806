// Stands in for the remote configuration server that the configuration SDK (its stand-in under
// com.yandex.varioqub.config) fetches from: GET varioqub/v1/config answers the configuration, one JSON object of
// keys and values, loaded from stubs/backend/remoteconfig.json; a run changes it through config.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import okhttp3.mockwebserver.MockResponse

class RemoteConfigBackend(
    file: File = File(File(System.getProperty("backend.data", "stubs/backend/data.json")).parentFile, "remoteconfig.json"),
) {

    /** The values each fetch hands out, by key. */
    val config: JsonObject = Gson().fromJson(file.readText(), JsonObject::class.java).getAsJsonObject("config")

    fun route(call: Call): MockResponse? =
        if (call.method == "GET" && call.path == "varioqub/v1/config") json(200, config) else null
}
