// Stands in for the support chat server (the chat's ChatApi websocket and ChatHttpApi, paths issues/...
// and messages/...): it keeps the issues, messages and files of stubs/backend/chat.json per user, opens
// the chat for a live session (the init event's sid), stores and echoes the user's messages, edits,
// replies and files, and answers with the history of an issue and a file's bytes. A technician's
// connection, typing and reply come only when a run calls technicianConnects/technicianTyping/technicianReplies.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.time.Instant
import java.util.UUID
import okhttp3.Headers.Companion.headersOf
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ChatBackend(
    data: JsonObject,
    private val auth: AuthBackend,
    chatFile: File = File(File(System.getProperty("backend.data", "stubs/backend/data.json")).parentFile, "chat.json"),
) {

    private class Issue(val id: String, val userId: String, var closed: Boolean, val messages: MutableList<JsonObject>)

    private class StoredFile(val name: String, val bytes: ByteArray)

    private val gson = Gson()
    private val chat: JsonObject = gson.fromJson(chatFile.readText(), JsonObject::class.java)
    private val users = data.getAsJsonArray("users").map { it.asJsonObject.get("id").asString }.toSet()
    private val topics = chat.getAsJsonArray("topics").map { it.asString }.toSet()
    private val technicians = chat.getAsJsonArray("technicians").map { it.asJsonObject }
        .associate { it.get("id").asString to it.get("name").asString }
    private val issues = chat.getAsJsonArray("issues").map { it.asJsonObject }.map { issue ->
        Issue(issue.get("id").asString, issue.get("userId").asString, issue.get("closed").asBoolean,
            issue.getAsJsonArray("messages").map { message ->
                message.asJsonObject.deepCopy().also { it.addProperty("issueId", issue.get("id").asString) }
            }.toMutableList())
    }.toMutableList()
    private val files = chat.getAsJsonObject("files").entrySet().associate { (id, file) ->
        id to StoredFile(file.asJsonObject.get("name").asString, file.asJsonObject.get("text").asString.toByteArray())
    }.toMutableMap()

    /** Open sockets by the user their init signed in; a socket without a live session has none. */
    private val sockets = mutableMapOf<WebSocket, String>()

    /** How many of the next messages sent over the socket the server loses (a flaky network). */
    var lose = 0

    fun route(call: Call): MockResponse? {
        val history = Regex("issues/([^/]+)/messages").matchEntire(call.path)
        val upload = Regex("issues/([^/]+)/messages/([^/]+)/file").matchEntire(call.path)
        val download = Regex("messages/([^/]+)/file").matchEntire(call.path)
        return when {
            call.path.isEmpty() && call.header("Upgrade").equals("websocket", ignoreCase = true) ->
                MockResponse().withWebSocketUpgrade(listener)
            history != null && call.method == "GET" -> withUser(call) { history(it, history.groupValues[1]) }
            upload != null && call.method == "POST" -> withUser(call) { upload(it, upload.groupValues[1], upload.groupValues[2], call) }
            download != null && call.method == "GET" -> withUser(call) { download(it, download.groupValues[1]) }
            else -> null
        }
    }

    private fun withUser(call: Call, answer: (String) -> MockResponse): MockResponse =
        synchronized(this) { auth.sessionUser(call)?.let(answer) ?: refusal(401, "Unauthorized") }

    private fun history(userId: String, issueId: String): MockResponse {
        val issue = issues.firstOrNull { it.id == issueId && it.userId == userId } ?: return refusal(404, "IssueNotFound")
        return json(200, issue.messages)
    }

    private fun upload(userId: String, issueId: String, messageId: String, call: Call): MockResponse {
        val issue = issues.firstOrNull { it.id == issueId && it.userId == userId && !it.closed }
            ?: return refusal(404, "IssueNotFound")
        val boundary = call.header("Content-Type").orEmpty().substringAfter("boundary=", "")
        val part = MultipartReader(call.request.body.clone(), boundary).use { reader ->
            generateSequence { reader.nextPart() }
                .firstOrNull { it.headers["Content-Disposition"].orEmpty().contains("name=\"file\"") }
                ?.let { StoredFile(it.headers["Content-Disposition"]!!.substringAfter("filename=\"").substringBefore('"'), it.body.readByteArray()) }
        } ?: return refusal(400, "FileMissing")
        files[messageId] = part
        val content = JsonObject().apply {
            addProperty("fileLink", "messages/$messageId/file")
            addProperty("originalFileName", part.name)
            addProperty("fileSize", part.bytes.size)
        }
        post(issue, message(messageId, userId, "userFile", content))
        return empty()
    }

    private fun download(userId: String, messageId: String): MockResponse {
        val owned = issues.any { issue -> issue.userId == userId && issue.messages.any { it.get("id").asString == messageId } }
        val file = files[messageId]?.takeIf { owned } ?: return refusal(404, "FileNotFound")
        return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(file.bytes))
    }

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@ChatBackend) {
            val event = gson.fromJson(text, JsonObject::class.java)
            val data = event.getAsJsonObject("data") ?: JsonObject()
            val userId = sockets[webSocket]
            when {
                event.get("type")?.asString == "init" -> init(webSocket, data)
                userId == null -> error(webSocket, "unauthenticated", "The chat is not initialized")
                lose > 0 -> lose -= 1
                else -> when (event.get("type")?.asString) {
                    "sendMessage" -> receive(webSocket, userId, data, "userMessage", JsonObject())
                    "editMessage" -> receive(webSocket, userId, data, "userEditedMessage", JsonObject().apply {
                        addProperty("editMessageId", data.get("editedMessageId")?.asString)
                        addProperty("newContent", data.get("content")?.asString)
                    })
                    "replyToMessage" -> receive(webSocket, userId, data, "userRepliedMessage", JsonObject().apply {
                        addProperty("repliedToId", data.get("replyingToMessageId")?.asString)
                    })
                    else -> error(webSocket, "badRequest", "Unknown event ${event.get("type")}")
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String): Unit = synchronized(this@ChatBackend) {
            sockets -= webSocket
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?): Unit = synchronized(this@ChatBackend) {
            sockets -= webSocket
        }
    }

    /** The init event signs the socket in with its sid and answers with the user's open issue and closed ones. */
    private fun init(webSocket: WebSocket, data: JsonObject) {
        val userId = data.get("sid")?.asString?.let(::sessionUser)?.takeIf { it in users }
            ?: return error(webSocket, "unauthenticated", "Session is not valid")
        if (data.get("topicName")?.asString !in topics) return error(webSocket, "badRequest", "Unknown topic")
        sockets[webSocket] = userId
        val open = openIssue(userId)
        val started = JsonObject().apply {
            addProperty("issueId", open?.id)
            addProperty("topicName", data.get("topicName").asString)
            add("messages", gson.toJsonTree(open?.messages.orEmpty()))
            add("closedIssue", JsonArray().apply { issues.filter { it.userId == userId && it.closed }.forEach { add(it.id) } })
        }
        send(webSocket, "chatStarted", started)
    }

    /** A message of the user: a resent id is echoed again, a new one opens an issue when none is open. */
    private fun receive(webSocket: WebSocket, userId: String, data: JsonObject, type: String, content: JsonObject) {
        val id = data.get("newMessageId")?.asString ?: return error(webSocket, "badRequest", "newMessageId is missing")
        val text = data.get("content")?.asString ?: return error(webSocket, "badRequest", "content is missing")
        val edited = content.get("editMessageId")?.asString ?: content.get("repliedToId")?.asString
        val issue = openIssue(userId)
        if (edited != null && issue?.messages?.none { it.get("id").asString == edited } != false) {
            return error(webSocket, "invalidState", "Message $edited is not in the open issue")
        }
        if (type == "userEditedMessage" && issue!!.messages.first { it.get("id").asString == edited }.get("authorId").asString != userId) {
            return error(webSocket, "invalidState", "Only own messages are edited")
        }
        val target = issue ?: Issue("i-${UUID.randomUUID()}", userId, false, mutableListOf()).also { issues += it }
        target.messages.firstOrNull { it.get("id").asString == id }?.let { return push(userId, it) }
        if (type != "userEditedMessage") content.addProperty("content", text)
        post(target, message(id, userId, type, content))
    }

    private fun openIssue(userId: String) = issues.lastOrNull { it.userId == userId && !it.closed }

    private fun message(id: String, authorId: String, type: String, content: JsonObject) = JsonObject().apply {
        addProperty("id", id)
        addProperty("authorId", authorId)
        addProperty("messageType", type)
        add("content", content)
        addProperty("creationTime", Instant.now().toString())
    }

    private fun post(issue: Issue, message: JsonObject) {
        message.addProperty("issueId", issue.id)
        issue.messages += message
        push(issue.userId, message)
    }

    private fun push(userId: String, message: JsonObject) =
        sockets.filterValues { it == userId }.keys.forEach { send(it, "newMessage", JsonObject().apply { add("message", message) }) }

    private fun send(webSocket: WebSocket, type: String, data: Any) {
        webSocket.send(gson.toJson(mapOf("type" to type, "data" to data)))
    }

    private fun error(webSocket: WebSocket, code: String, description: String) =
        send(webSocket, "error", mapOf("code" to code, "description" to description))

    /** AuthBackend checks sessions on calls; the socket's session comes in the init event, so it is checked as a call's. */
    private fun sessionUser(sid: String): String? = Socket().use { socket ->
        socket.bind(InetSocketAddress("127.0.0.1", 0))
        auth.sessionUser(Call(RecordedRequest("GET / HTTP/1.1", headersOf("Authorization", "auth.sid $sid"), emptyList(), 0, Buffer(), 0, socket)))
    }

    /** A technician of the data file joins the user's open issue. */
    fun technicianConnects(userId: String, technicianId: String) = synchronized(this) {
        val issue = checkNotNull(openIssue(userId)) { "No open issue of $userId" }
        post(issue, message(UUID.randomUUID().toString(), technicianId, "technicianConnected", JsonObject().apply {
            addProperty("id", technicianId)
            addProperty("name", technicians.getValue(technicianId))
        }))
    }

    fun technicianTyping(userId: String, isTyping: Boolean) = synchronized(this) {
        sockets.filterValues { it == userId }.keys.forEach { send(it, "technicianTyping", mapOf("isTyping" to isTyping)) }
    }

    /** The technician of the user's open issue answers. */
    fun technicianReplies(userId: String, technicianId: String, text: String) = synchronized(this) {
        val issue = checkNotNull(openIssue(userId)) { "No open issue of $userId" }
        post(issue, message(UUID.randomUUID().toString(), technicianId, "technicianMessage", JsonObject().apply { addProperty("content", text) }))
    }

    /** The messages of the user's issues as the server keeps them, oldest first. */
    fun messages(userId: String): List<JsonObject> = synchronized(this) { issues.filter { it.userId == userId }.flatMap { it.messages } }

    fun file(messageId: String): ByteArray? = synchronized(this) { files[messageId]?.bytes }
}
