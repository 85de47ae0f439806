// Stands in for the reporting part of the app's server (the calendar's CalendarApi and the filter's
// OrganizationApi): each account's organizations (searched by name, INN or KPP and paged), its report
// forms with their deadlines and each organization's report status, and the reports sent for a form.
// The state comes from stubs/backend/reports.json; deadlines and sending dates are given there in days
// from today, so the calendar always has forms around the current date. Calls need a live session.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse

class ReportsBackend(
    private val auth: AuthBackend,
    reportsFile: File = File(File(System.getProperty("backend.data", "stubs/backend/data.json")).parentFile, "reports.json"),
) {

    private val reports: JsonObject = Gson().fromJson(reportsFile.readText(), JsonObject::class.java)
    private val organizations: Map<String, List<JsonObject>> = reports.getAsJsonObject("organizations").entrySet()
        .associate { (account, list) -> account to list.asJsonArray.map { it.asJsonObject } }
    private val forms: Map<String, List<JsonObject>> = reports.getAsJsonObject("forms").entrySet()
        .associate { (account, list) -> account to list.asJsonArray.map { it.asJsonObject } }
    private val docflows: Map<String, List<JsonObject>> = reports.getAsJsonObject("docflows").entrySet()
        .associate { (account, list) -> account to list.asJsonArray.map { it.asJsonObject } }

    /** The calendar takes the forms of at most this many organizations. */
    private val organizationsLimit = reports.get("organizationsLimit").asInt

    /** The search-forms requests in the order they came: account and requested organization ids. */
    val formRequests = mutableListOf<Pair<String, List<String>>>()

    private fun today(): LocalDate = LocalDate.now()
    private fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun LocalDate.atStartOfDayHere(): String = atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime().toString()

    fun route(call: Call): MockResponse? {
        val forms = Regex("v1/reports-tables/([^/]+)/search-forms").matchEntire(call.path)
        val sent = Regex("v1/reports-tables/([^/]+)/report-docflows").matchEntire(call.path)
        val mine = forms != null || sent != null ||
            call.path == "v1/organizations/search" || call.path == "v1/organizations/search/next"
        if (!mine) return null
        auth.sessionUser(call) ?: return refusal(401, "Unauthorized")
        return when {
            call.method == "POST" && call.path == "v1/organizations/search" -> searchOrganizations(
                call, call.query("accountId").orEmpty(), call.query("searchOrganizationsRequest.searchQuery").orEmpty(),
                skip = 0, take = call.query("filter.take")?.toIntOrNull() ?: 50,
            )
            call.method == "POST" && call.path == "v1/organizations/search/next" -> searchOrganizations(
                call, call.query("accountId").orEmpty(), call.query("query").orEmpty(),
                skip = call.query("skip")?.toIntOrNull() ?: 0, take = call.query("take")?.toIntOrNull() ?: 50,
            )
            call.method == "POST" && forms != null -> searchForms(forms.groupValues[1], call.json())
            call.method == "GET" && sent != null -> reportDocflows(sent.groupValues[1], call)
            else -> refusal(405, "MethodNotAllowed")
        }
    }

    private fun organizationsOf(accountId: String): List<JsonObject>? = organizations[accountId]

    /** Organizations whose name, INN or KPP holds the query (any case), a page from skip; none found is a 404. */
    private fun searchOrganizations(call: Call, accountId: String, query: String, skip: Int, take: Int): MockResponse {
        val all = organizationsOf(accountId) ?: return refusal(403, "AccessDenied")
        val found = all.filter { organization ->
            query.isBlank() || listOf("name", "inn", "kpp").any { organization.text(it).contains(query.trim(), ignoreCase = true) }
        }
        if (found.isEmpty()) return refusal(404, "OrganizationsNotFound")
        val page = found.drop(skip).take(take)
        val links = if (skip + page.size < found.size) {
            // The link names the host the app called, as the real server's links do.
            val next = "http://${call.header("Host")}/v1/organizations/search/next".toHttpUrl().newBuilder()
                .addQueryParameter("accountId", accountId)
                .addQueryParameter("query", query)
                .addQueryParameter("skip", (skip + page.size).toString())
                .addQueryParameter("take", take.toString())
                .build()
            listOf(mapOf("rel" to "next", "href" to next.toString()))
        } else emptyList()
        return json(200, mapOf("totalCount" to found.size, "organizations" to page, "links" to links))
    }

    /**
     * The forms whose deadline falls between dateFrom and dateTo, grouped by deadline, with the statuses
     * of the requested organizations (all of the account's when none are asked for), at most
     * organizationsLimit of them. An account without any forms answers 404.
     */
    private fun searchForms(accountId: String, body: JsonObject): MockResponse {
        val all = organizationsOf(accountId) ?: return refusal(403, "AccessDenied")
        val accountForms = forms[accountId].orEmpty()
        if (accountForms.isEmpty()) return refusal(404, "FormsNotFound")
        val requested = body.getAsJsonArray("organizationIds")?.map { it.asString }.orEmpty()
        formRequests += accountId to requested
        val known = all.map { it.text("id") }.toSet()
        val inScope = if (requested.isEmpty()) all else all.filter { it.text("id") in requested }
        val used = inScope.take(organizationsLimit).associateBy { it.text("id") }
        val from = OffsetDateTime.parse(body.get("dateFrom").asString).toLocalDate()
        val to = OffsetDateTime.parse(body.get("dateTo").asString).toLocalDate()
        val tasks = accountForms
            .map { form -> today().plusDays(form.get("deadlineInDays").asLong) to form }
            .filter { (deadline, _) -> !deadline.isBefore(from) && !deadline.isAfter(to) }
            .mapNotNull { (deadline, form) ->
                val statuses = form.getAsJsonObject("statuses").entrySet()
                    .filter { it.key in used }
                    .map { it.key to it.value.asString }
                if (statuses.isEmpty()) null else deadline to formJson(form, statuses, used)
            }
            .groupBy({ it.first }, { it.second })
            .toSortedMap()
            .map { (deadline, list) -> mapOf("deadline" to deadline.atStartOfDayHere(), "forms" to list) }
        return json(
            200,
            mapOf(
                "tasks" to tasks,
                "totalOrganizationsCount" to inScope.size,
                "isOrganizationsMoreThanLimit" to (inScope.size > organizationsLimit),
                "notFoundOrganizationIds" to requested.filter { it !in known },
            ),
        )
    }

    private fun formJson(form: JsonObject, statuses: List<Pair<String, String>>, used: Map<String, JsonObject>): Map<String, Any> {
        fun count(vararg of: String) = statuses.count { it.second in of }
        return mapOf(
            "id" to form.get("id").asInt,
            "formFullName" to form.text("formFullName"),
            "formShortName" to form.text("formShortName"),
            "periodicity" to form.text("periodicity"),
            "periodYear" to form.get("periodYear").asInt,
            "periodNumber" to form.get("periodNumber").asInt,
            "titles" to mapOf("deadlineTitle" to form.text("deadlineTitle"), "periodTitle" to form.text("periodTitle")),
            "organizations" to statuses.map { (id, status) ->
                val organization = used.getValue(id)
                mapOf("id" to id, "name" to organization.text("name"), "inn" to organization.text("inn"),
                    "kpp" to organization.text("kpp"), "status" to status)
            },
            "totalNotSentCount" to count("notSent"),
            "totalSentCount" to count("sent", "sentAfterDeadline", "acceptedWithSent"),
            "totalSuccessCount" to count("accepted", "acceptedAfterDeadline", "acceptedCustom"),
            "totalDeclinedCount" to count("declined"),
            "totalRebukeCount" to count("acceptedWithRebuke", "acceptedWithWarning"),
            "totalNotSentAfterDeadlineCount" to count("notSentAfterDeadline"),
        )
    }

    /** The reports sent by one organization for one form, newest first. */
    private fun reportDocflows(accountId: String, call: Call): MockResponse {
        val all = organizationsOf(accountId) ?: return refusal(403, "AccessDenied")
        val organizationId = call.query("organizationId").orEmpty()
        val formId = call.query("formId")?.toIntOrNull()
        val form = forms[accountId].orEmpty().firstOrNull { it.get("id").asInt == formId }
            ?: return refusal(404, "FormNotFound")
        val organization = all.firstOrNull { it.text("id") == organizationId } ?: return refusal(404, "OrganizationNotFound")
        val sent = docflows[accountId].orEmpty()
            .filter { it.text("organizationId") == organizationId && it.get("formId").asInt == formId }
            .sortedBy { it.get("sendDaysAgo").asLong }
            .map {
                mapOf(
                    "docflowId" to it.text("docflowId"),
                    "organizationShortName" to organization.text("name"),
                    "formShortName" to form.text("formShortName"),
                    "recipient" to it.text("recipient"),
                    "sendDate" to today().minusDays(it.get("sendDaysAgo").asLong).atStartOfDayHere(),
                    "correctionNumber" to it.get("correctionNumber").asInt,
                    "reportStatus" to it.text("reportStatus"),
                    "titles" to mapOf("correctionTitle" to it.text("correctionTitle")),
                )
            }
        return json(200, mapOf("docflows" to sent))
    }
}
