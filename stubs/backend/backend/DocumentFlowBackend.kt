// Stands in for the document flow server (the app's DocumentFlowApi): it keeps the flows of
// stubs/backend/documentflow.json with their documents and files, checks a demand's documents,
// creates replies signed in the DSS app and batch decryption tasks, runs each task to its end one poll
// at a time, and records a sent reply as the demand's receipt. The caller is the user whose session
// signs the call (AuthBackend); links in the answers point back at this server.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

class DocumentFlowBackend(
    private val auth: AuthBackend,
    documentFlowFile: File = File(File(System.getProperty("backend.data", "stubs/backend/data.json")).parentFile, "documentflow.json"),
) {

    /** A DSS task: a reply to sign or documents to decrypt, complete after `polls` state requests. */
    class Task(val id: String, val flowId: String, val thumbprint: String, val documentIds: List<String>, var polls: Int) {
        val isComplete get() = polls <= 0
    }

    /** A reply as the server received it. */
    class Reply(val flowId: String, val taskId: String, val errorCodes: List<String>)

    private val state: JsonObject = Gson().fromJson(documentFlowFile.readText(), JsonObject::class.java)
    private val flows: Map<String, JsonObject> = state.getAsJsonArray("flows").associate { it.asJsonObject.get("docflowId").asString to it.asJsonObject }
    private val certificates: Map<String, JsonObject> = state.getAsJsonArray("dssCertificates").associate { it.asJsonObject.get("thumbprint").asString to it.asJsonObject }
    private val taskPolls = state.get("taskPolls").asInt

    /** The tasks created, by id. */
    val signTasks = mutableMapOf<String, Task>()
    val decryptTasks = mutableMapOf<String, Task>()

    /** The replies sent, oldest first. */
    val replies = mutableListOf<Reply>()

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.documents(): List<JsonObject> = getAsJsonArray("documents").map { it.asJsonObject }

    fun route(call: Call): MockResponse? {
        if (call.method == "GET" && call.path == "v1/docflows") return list(call)
        val match = Regex("v1/docflows/([^/]+)(/.*)?").matchEntire(call.path) ?: return null
        val flowId = match.groupValues[1]
        val rest = match.groupValues[2]
        val userId = auth.sessionUser(call) ?: return refusal(401, "Unauthorized")
        val flow = flows[flowId]?.takeIf { it.text("userId") == userId && (call.query("accountId") ?: it.text("accountId")) == it.text("accountId") }
            ?: return refusal(404, "DocflowNotFound")
        val file = Regex("/documents/([^/]+)/(content|print)").matchEntire(rest)
        val signTask = Regex("/replies/([^/]+)/(check|send)").matchEntire(rest)
        val batchTask = Regex("/batch-tasks/([^/]+)").matchEntire(rest)
        return when {
            call.method == "GET" && rest.isEmpty() -> json(200, flowJson(flow, call))
            call.method == "GET" && file != null -> document(flow, file.groupValues[1], file.groupValues[2] == "print")
            call.method == "POST" && rest == "/check-demand" -> checkDemand(flow, call)
            call.method == "POST" && rest == "/replies" -> createReply(flow, call)
            call.method == "GET" && signTask?.groupValues?.get(2) == "check" -> signTaskState(flowId, signTask.groupValues[1], call)
            call.method == "POST" && signTask?.groupValues?.get(2) == "send" -> sendReply(flow, signTask.groupValues[1])
            call.method == "POST" && rest == "/batch-decrypt" -> createDecryption(flow, call)
            call.method == "GET" && batchTask != null -> decryptionState(flow, batchTask.groupValues[1], call)
            else -> refusal(404, "NotFound")
        }
    }

    /**
     * The account's flows, newest first, `take` a page from `skip` on, with the next page's link while
     * more remain; filters: `types` (report, demand, letter ...), `controlUnit` (fns, stat, pfr, fss,
     * sfr), `organizationId`, `createdFrom`/`createdTo` (send date); without `forAllUsers=true` only the
     * caller's own flows. `take=0` counts only.
     */
    private fun list(call: Call): MockResponse {
        val userId = auth.sessionUser(call) ?: return refusal(401, "Unauthorized")
        val accountId = call.query("accountId") ?: return refusal(400, "NoAccount")
        val take = call.query("take")?.toIntOrNull() ?: return refusal(400, "NoTake")
        val skip = call.query("skip")?.toIntOrNull() ?: 0
        val from = call.query("createdFrom")?.let(OffsetDateTime::parse)
        val to = call.query("createdTo")?.let(OffsetDateTime::parse)
        val matching = flows.values
            .filter { it.text("accountId") == accountId }
            .filter { call.query("forAllUsers") == "true" || it.text("userId") == userId }
            .filter { flow -> call.query("types")?.let { it == filterType(flow.text("type")!!) } ?: true }
            .filter { flow -> call.query("controlUnit")?.let { flow.text("type")!!.removePrefix("urn:docflow:").startsWith(it) } ?: true }
            .filter { flow -> call.query("organizationId")?.let { it == flow.getAsJsonObject("description").getAsJsonObject("organization")?.text("id") } ?: true }
            .filter { flow -> OffsetDateTime.parse(flow.text("sendDate")).let { (from == null || !it.isBefore(from)) && (to == null || !it.isAfter(to)) } }
            .sortedByDescending { OffsetDateTime.parse(it.text("sendDate")) }
        val page = matching.drop(skip).take(take)
        val next = if (take > 0 && skip + take < matching.size) {
            call.request.requestUrl!!.newBuilder().setQueryParameter("skip", (skip + take).toString()).build().toString()
        } else null
        return json(200, mapOf(
            "totalCount" to matching.size,
            "links" to listOfNotNull(next?.let { mapOf("rel" to "next", "href" to it) }),
            "documentFlows" to page.map { flow -> flowJson(flow, call).apply { remove("documents") } },
        ))
    }

    /** The list filter a flow type belongs to. */
    private fun filterType(type: String): String = when {
        type.endsWith("-demand") -> "demand"
        type.contains("letter") || type.contains("broadcast") -> "letter"
        type.endsWith("-application") -> "application"
        type.endsWith("-submission") -> "submission"
        type.contains("-sedo-") -> "sedo"
        else -> "report"
    }

    /** The server's own address, as the app reached it: links in answers are absolute. */
    private fun base(call: Call): String = call.request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()

    /** The flow as ApiDocumentFlow: a document is decrypted when it has a readable file. */
    private fun flowJson(flow: JsonObject, call: Call): JsonObject {
        val id = flow.text("docflowId")
        val json = flow.deepCopy()
        listOf("userId", "checkErrorCodes").forEach(json::remove)
        json.add("documents", JsonArray().apply {
            flow.documents().forEach { document ->
                val documentId = document.text("id")
                val out = JsonObject()
                out.addProperty("id", documentId)
                out.addProperty("sendDate", document.text("sendDate"))
                out.addProperty("contentText", document.text("contentText"))
                out.add("description", document.getAsJsonObject("description"))
                val contentLink = JsonObject().apply {
                    addProperty("rel", "content")
                    addProperty("href", "${base(call)}v1/docflows/$id/documents/$documentId/content")
                }
                if (document.get("decrypted")?.asBoolean != false) {
                    out.add("content", JsonObject().apply {
                        add("decryptedMetas", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("compressed", false)
                                add("links", JsonArray().apply { add(contentLink) })
                            })
                        })
                    })
                }
                out.add("links", JsonArray().apply {
                    if (document.text("print") != null) add(JsonObject().apply {
                        addProperty("rel", "print")
                        addProperty("href", "${base(call)}v1/docflows/$id/documents/$documentId/print")
                    })
                })
                add(out)
            }
        })
        return json
    }

    /** A document's file, or its print form (PDF); an encrypted file cannot be read. */
    private fun document(flow: JsonObject, documentId: String, isPrint: Boolean): MockResponse {
        val document = flow.documents().firstOrNull { it.text("id") == documentId } ?: return refusal(404, "DocumentNotFound")
        if (document.get("decrypted")?.asBoolean == false) return refusal(403, "DocumentEncrypted")
        val body = (if (isPrint) document.text("print") else document.text("file")) ?: return refusal(400, "NoPrintForm")
        val type = if (isPrint) "application/pdf" else document.getAsJsonObject("description").text("contentType")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", type ?: "application/octet-stream").setBody(Buffer().writeUtf8(body))
    }

    /** A demand's documents must all be readable; the answer carries the flow's error codes and the reply link. */
    private fun checkDemand(flow: JsonObject, call: Call): MockResponse {
        if (flow.text("type") != "urn:docflow:fns534-demand") return refusal(400, "NotDemand")
        val sent = call.json().getAsJsonArray("documents")?.map { it.asJsonObject.text("id") }.orEmpty()
        val documents = flow.documents().filter { it.text("id") in sent }
        if (documents.isEmpty() || documents.any { it.get("decrypted")?.asBoolean == false }) return refusal(400, "DocumentsEncrypted")
        return json(200, mapOf(
            "errorCodes" to flow.getAsJsonArray("checkErrorCodes"),
            "links" to listOf(mapOf("rel" to "reply", "href" to "${base(call)}v1/docflows/${flow.text("docflowId")}/replies")),
        ))
    }

    /** Creates the reply's sign task for a known DSS certificate; a second one while one runs is a conflict. */
    private fun createReply(flow: JsonObject, call: Call): MockResponse {
        val flowId = flow.text("docflowId")!!
        val thumbprint = call.json().getAsJsonObject("certificateInfo")?.text("thumbprint")
        val certificate = certificates[thumbprint] ?: return refusal(400, "UnknownCertificate")
        if (signTasks.values.any { it.flowId == flowId && !it.isComplete }) return refusal(409, "TaskInProgress")
        val task = Task("sign-${Instant.now().toEpochMilli()}-${signTasks.size}", flowId, thumbprint!!, listOf(), taskPolls)
        signTasks[task.id] = task
        val replies = "${base(call)}v1/docflows/$flowId/replies/${task.id}"
        return json(200, mapOf(
            "taskId" to task.id,
            "type" to "reply",
            "confirmType" to certificate.text("confirmType"),
            "links" to listOf(mapOf("rel" to "send", "href" to "$replies/send"), mapOf("rel" to "check", "href" to "$replies/check")),
        ))
    }

    /** Each request moves the task one step nearer its end; a complete task links the signed reply. */
    private fun signTaskState(flowId: String, taskId: String, call: Call): MockResponse {
        val task = signTasks[taskId]?.takeIf { it.flowId == flowId } ?: return refusal(404, "TaskNotFound")
        task.polls--
        return json(200, taskJson(task, "${base(call)}v1/docflows/$flowId/replies/$taskId/signed"))
    }

    private fun taskJson(task: Task, resultHref: String): Map<String, Any> =
        if (task.isComplete) mapOf("taskState" to "complete", "result" to mapOf("links" to listOf(mapOf("rel" to "content", "href" to resultHref))))
        else mapOf("taskState" to "processing")

    /** A reply signed to its end is recorded, and the demand gets its receipt. */
    private fun sendReply(flow: JsonObject, taskId: String): MockResponse {
        val flowId = flow.text("docflowId")!!
        val task = signTasks[taskId]?.takeIf { it.flowId == flowId } ?: return refusal(404, "TaskNotFound")
        if (!task.isComplete) return refusal(409, "NotSigned")
        if (replies.any { it.taskId == taskId }) return refusal(409, "AlreadySent")
        replies += Reply(flowId, taskId, flow.getAsJsonArray("checkErrorCodes").map { it.asString })
        flow.getAsJsonArray("documents").add(JsonObject().apply {
            addProperty("id", "$taskId-receipt")
            addProperty("sendDate", Instant.now().toString())
            add("description", JsonObject().apply {
                addProperty("type", "urn:document:fns534-demand-receipt")
                addProperty("name", "Квитанция о приеме")
                addProperty("contentType", "application/xml")
                addProperty("contentSizeBytes", 0)
            })
            addProperty("file", "")
        })
        return empty()
    }

    /** Creates a batch decryption task over encrypted documents of the flow for a known DSS certificate. */
    private fun createDecryption(flow: JsonObject, call: Call): MockResponse {
        val body = call.json()
        val thumbprint = body.getAsJsonObject("cryptOperationInfo")?.getAsJsonObject("certificateInfo")?.text("thumbprint")
        val certificate = certificates[thumbprint] ?: return refusal(400, "UnknownCertificate")
        val ids = body.getAsJsonArray("documentIds")?.map { it.asString }.orEmpty()
        if (ids.isEmpty() || ids.any { id -> flow.documents().none { it.text("id") == id } }) return refusal(400, "UnknownDocument")
        val task = Task("decrypt-${Instant.now().toEpochMilli()}-${decryptTasks.size}", flow.text("docflowId")!!, thumbprint!!, ids, taskPolls)
        decryptTasks[task.id] = task
        return json(200, mapOf("taskId" to task.id, "confirmType" to certificate.text("confirmType")))
    }

    /** Each request moves the task one step on; at its end the documents become readable. */
    private fun decryptionState(flow: JsonObject, taskId: String, call: Call): MockResponse {
        val flowId = flow.text("docflowId")!!
        val task = decryptTasks[taskId]?.takeIf { it.flowId == flowId } ?: return refusal(404, "TaskNotFound")
        task.polls--
        if (task.isComplete) flow.documents().filter { it.text("id") in task.documentIds }.forEach { it.addProperty("decrypted", true) }
        val results = task.documentIds.associateWith { id ->
            taskJson(task, "${base(call)}v1/docflows/$flowId/documents/$id/content") + (if (task.isComplete) mapOf("result" to mapOf(
                "value" to "$id-content",
                "links" to listOf(mapOf("rel" to "content", "href" to "${base(call)}v1/docflows/$flowId/documents/$id/content")),
            )) else mapOf())
        }
        return json(200, mapOf("taskState" to if (task.isComplete) "complete" else "processing", "taskResults" to results))
    }
}
