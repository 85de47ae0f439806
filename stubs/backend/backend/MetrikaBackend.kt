// Stands in for the metrics pipe (the app's MetrikaServiceApi): keeps the events posted to each source and
// topic that the data file declares; an unknown source or topic, or a body that is not a JSON array of
// events, is answered 400.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

class MetrikaBackend(data: JsonObject) {

    /** The topics of each source that the pipe takes. */
    val topics: MutableMap<String, MutableSet<String>> = data.getAsJsonObject("metrikaTopics").entrySet()
        .associateTo(mutableMapOf()) { (source, keys) -> source to keys.asJsonArray.mapTo(mutableSetOf()) { it.asString } }

    /** The events received, by "source/topic", in arrival order. */
    val events = mutableMapOf<String, MutableList<JsonObject>>()

    fun route(call: Call): MockResponse? {
        val path = Regex("v1/sources/([^/]+)/topics/([^/]+)/events").matchEntire(call.path) ?: return null
        if (call.method != "POST") return null
        val (source, topic) = path.destructured
        if (topic !in topics[source].orEmpty()) return refusal(400, "UnknownTopic")
        val batch = runCatching { call.jsonArray() }.getOrNull()
            ?.takeIf { array -> array.size() > 0 && array.all { it.isJsonObject } }
            ?: return refusal(400, "BadEvents")
        events.getOrPut("$source/$topic") { mutableListOf() } += batch.map { it.asJsonObject }
        return empty()
    }

    private fun Call.jsonArray(): JsonArray = com.google.gson.JsonParser.parseString(text).asJsonArray
}
