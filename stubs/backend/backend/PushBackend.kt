// Stands in for the push server's delivery receipts (the app's push PushApi): a message the data file lists
// as sent is marked delivered once; an id the server never sent is answered 404.
package backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

class PushBackend(data: JsonObject) {

    private val sent: Set<String> = data.getAsJsonArray("pushMessages").map { it.asString }.toSet()

    /** Ids of the sent messages whose delivery the app confirmed, in the order it did. */
    val delivered = LinkedHashSet<String>()

    fun route(call: Call): MockResponse? {
        val delivery = Regex("push/v2/messages/([^/]+)/delivery").matchEntire(call.path) ?: return null
        if (call.method != "PUT") return null
        val id = delivery.groupValues[1]
        if (id !in sent) return refusal(404, "MessageNotFound")
        delivered += id
        return empty()
    }
}
