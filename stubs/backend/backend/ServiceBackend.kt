// Stands in for the app's own service API (extern.network.ServiceApi and the feedback API): the user's
// profile and accounts, per-account options, push settings, push token subscriptions and feedback.
// Accounts, names and option values come from stubs/backend/service.json; the caller is the user whose
// session signs the call (AuthBackend). Tokens, settings, options and feedback change as calls arrive.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import okhttp3.mockwebserver.MockResponse

class ServiceBackend(
    data: JsonObject,
    private val auth: AuthBackend,
    serviceFile: File = File(File(System.getProperty("backend.data", "stubs/backend/data.json")).parentFile, "service.json"),
) {

    /** A push subscription as the app sends it. */
    class Subscription(val userId: String, val token: String, val gatewayType: String, val vendor: String?, val model: String?)

    /** Feedback as the server received it. */
    class Feedback(val userId: String, val accountId: String, val message: String, val contactInfo: String?, val clientVersion: String?)

    private val service: JsonObject = Gson().fromJson(serviceFile.readText(), JsonObject::class.java)
    private val knownUsers: Set<String> = data.getAsJsonArray("users").map { it.asJsonObject.get("id").asString }.toSet()
    private val accounts: Map<String, JsonObject> = service.getAsJsonArray("accounts").associate { it.asJsonObject.get("id").asString to it.asJsonObject }
    private val users: JsonObject = service.getAsJsonObject("users")
    private val options: MutableMap<String, MutableMap<String, JsonElement>> =
        service.getAsJsonObject("options").entrySet().associate { (account, values) ->
            account to values.asJsonObject.entrySet().associate { it.key to it.value }.toMutableMap()
        }.toMutableMap()

    /** Each user's push settings: a copy of the template, switched group by group. */
    private val pushSettings = mutableMapOf<String, JsonArray>()

    /** The live push subscriptions, the newest last. */
    val subscriptions = mutableListOf<Subscription>()

    /** The feedback received, oldest first. */
    val feedback = mutableListOf<Feedback>()

    private fun accountsOf(userId: String): List<String> =
        users.getAsJsonObject(userId)?.getAsJsonArray("accounts")?.map { it.asString }.orEmpty()

    fun route(call: Call): MockResponse? {
        val path = call.path
        val mine = path == "v1/userinfo" || path == "v1/accounts" || path == "v1/options" || path == "v1/push" ||
            path == "v1/push/subscribe" || path == "v1/push/unsubscribe" || path == "v1/feedback"
        if (!mine) return null
        val userId = auth.sessionUser(call)?.takeIf { it in knownUsers } ?: return refusal(401, "Unauthorized")
        return when {
            call.method == "GET" && path == "v1/userinfo" -> userInfo(userId)
            call.method == "GET" && path == "v1/accounts" -> json(200, accountsOf(userId).mapNotNull(accounts::get))
            path == "v1/options" -> {
                val accountId = call.query("accountId")
                if (accountId == null || accountId !in accountsOf(userId)) refusal(403, "NoAccessExternAccount")
                else if (call.method == "GET") json(200, mapOf("options" to optionsOf(accountId)))
                else if (call.method == "PATCH") setOptions(accountId, call.json())
                else null
            }
            call.method == "GET" && path == "v1/push" -> json(200, mapOf("subscriptionsBlocks" to settingsOf(userId)))
            call.method == "PATCH" && path == "v1/push" -> setPushSettings(userId, call.json())
            call.method == "POST" && path == "v1/push/subscribe" -> subscribe(userId, call.json())
            call.method == "POST" && path == "v1/push/unsubscribe" -> unsubscribe(userId, call.json())
            call.method == "POST" && path == "v1/feedback" -> receiveFeedback(userId, call.query("accountId"), call.json())
            else -> null
        }
    }

    private fun userInfo(userId: String): MockResponse {
        val user = users.getAsJsonObject(userId) ?: JsonObject()
        return json(200, mapOf(
            "firstName" to user.get("firstName")?.asString.orEmpty(),
            "lastName" to user.get("lastName")?.asString.orEmpty(),
            "middleName" to user.get("middleName")?.asString.orEmpty(),
            "certificates" to (user.getAsJsonArray("certificates") ?: JsonArray()),
        ))
    }

    private fun optionsOf(accountId: String): List<Map<String, JsonElement>> =
        options[accountId].orEmpty().map { (name, value) -> mapOf("name" to com.google.gson.JsonPrimitive(name), "value" to value) }

    private fun setOptions(accountId: String, body: JsonObject): MockResponse {
        val values = body.getAsJsonArray("valuesToSet") ?: return refusal(400, "BadRequest")
        val changes = values.map { it.asJsonObject }
        if (changes.any { it.get("name")?.isJsonNull != false }) return refusal(400, "BadRequest")
        val accountOptions = options.getOrPut(accountId) { mutableMapOf() }
        changes.forEach { accountOptions[it.get("name").asString] = it.get("value") }
        return empty(204)
    }

    private fun settingsOf(userId: String): JsonArray =
        pushSettings.getOrPut(userId) { service.getAsJsonArray("pushBlocks").deepCopy() }

    private fun setPushSettings(userId: String, body: JsonObject): MockResponse {
        val changes = body.getAsJsonArray("subscriptionChanges")?.map { it.asJsonObject } ?: return refusal(400, "BadRequest")
        val groups = settingsOf(userId).flatMap { it.asJsonObject.getAsJsonArray("groups").map { group -> group.asJsonObject } }
            .associateBy { it.get("groupId").asString }
        if (changes.any { it.get("subscriptionGroupId")?.asString !in groups }) return refusal(400, "UnknownSubscriptionGroup")
        changes.forEach { groups.getValue(it.get("subscriptionGroupId").asString).addProperty("isEnabled", it.get("isEnabled").asBoolean) }
        return empty(204)
    }

    private fun subscribe(userId: String, body: JsonObject): MockResponse {
        val token = body.get("token")?.takeUnless { it.isJsonNull }?.asString
        val gateway = body.get("gatewayType")?.takeUnless { it.isJsonNull }?.asString
        if (token.isNullOrBlank() || gateway !in setOf("firebase", "pushkit") || body.get("platform")?.asString != "android") {
            return refusal(400, "BadRequest")
        }
        // A token belongs to one device and so to one user: a new subscription replaces the old one.
        subscriptions.removeAll { it.token == token }
        subscriptions += Subscription(userId, token, gateway!!, body.get("vendor")?.asString, body.get("model")?.asString)
        val hasSms = users.getAsJsonObject(userId)?.get("hasSmsSubscription")?.asBoolean == true
        return json(200, mapOf("hasSmsSubscription" to hasSms))
    }

    private fun unsubscribe(userId: String, body: JsonObject): MockResponse {
        val token = body.get("token")?.takeUnless { it.isJsonNull }?.asString ?: return refusal(400, "BadRequest")
        return if (subscriptions.removeAll { it.token == token && it.userId == userId }) empty(204) else refusal(404, "SubscriptionNotFound")
    }

    private fun receiveFeedback(userId: String, accountId: String?, body: JsonObject): MockResponse {
        if (accountId == null || accountId !in accountsOf(userId)) return refusal(403, "NoAccessExternAccount")
        val message = body.get("message")?.takeUnless { it.isJsonNull }?.asString
        if (message.isNullOrBlank()) return refusal(400, "EmptyFeedback")
        feedback += Feedback(userId, accountId, message, body.get("contactInfo")?.asString, body.get("clientVersion")?.asString)
        return empty(204)
    }
}
