// Stands in for the account cabinet server (the cabinet SDK's CabinetApi, paths v1.0/users and
// v1.0/ownership-pass...): it keeps the data file's users with the names of stubs/backend/cabinet.json,
// proves ownership by password, e-mailed or SMS code, and changes names, e-mail, phone, password and
// the second factor, answering the codes the SDK's ApiErrorHandler reads.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

class CabinetBackend(
    data: JsonObject,
    private val auth: AuthBackend,
    cabinetFile: File = File(File(System.getProperty("backend.data", "stubs/backend/data.json")).parentFile, "cabinet.json"),
) {

    private class User(
        val id: String, var login: String, var password: String, var phone: String, val smsCode: String,
        var secondFactor: Boolean, var firstName: String, var lastName: String, var middleName: String,
        val isEmployee: Boolean, val mailCode: String,
    )

    /** A code sent to an address: for a proof of ownership or for a new e-mail or phone. */
    private class Code(val address: String, val code: String, val sentAt: Instant) {
        var wrong = 0
    }

    private class Pass(val userId: String, val until: Instant)

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private val cabinet: JsonObject = Gson().fromJson(cabinetFile.readText(), JsonObject::class.java)
    private val resend = data.get("smsResendSeconds").asLong
    private val maxWrongCodes = data.get("maxWrongCodes").asInt
    private val passTtl = cabinet.get("ownershipPassTtlSeconds").asLong

    private val users = data.getAsJsonArray("users").map { it.asJsonObject }.map {
        val id = it.text("id")!!
        val names = cabinet.getAsJsonObject("users").getAsJsonObject(id) ?: JsonObject()
        User(
            id, it.text("login")!!, it.text("password").orEmpty(), it.text("phone")!!, it.text("smsCode")!!,
            it.text("secondFactor") != null, names.text("firstName").orEmpty(), names.text("lastName").orEmpty(),
            names.text("middleName").orEmpty(), names.get("isEmployee")?.asBoolean == true, names.text("mailCode").orEmpty(),
        )
    }

    /** Sessions handed out after a change of credentials; the session they replace stops working. */
    private val sessions = mutableMapOf<String, String>()
    private val revoked = mutableSetOf<String>()
    private val passes = mutableMapOf<String, Pass>()

    /** Codes by user: proofs of ownership, and the pending new login or phone. */
    private val ownershipCodes = mutableMapOf<String, Code>()
    private val loginCodes = mutableMapOf<String, Code>()
    private val phoneCodes = mutableMapOf<String, Code>()

    private fun error(status: Int, code: String): MockResponse =
        json(status, mapOf("error" to mapOf("code" to code), "statusCode" to status))

    private fun user(call: Call): User? {
        val sid = call.header("Authorization")?.removePrefix("auth.sid ") ?: return null
        if (sid in revoked) return null
        val id = auth.sessionUser(call) ?: sessions[sid]
        return users.firstOrNull { it.id == id }
    }

    fun route(call: Call): MockResponse? {
        if (!call.path.startsWith("v1.0/users") && !call.path.startsWith("v1.0/ownership-pass")) return null
        val user = user(call) ?: return error(401, "Unauthorized")
        val body = if (call.method == "GET") JsonObject() else call.json()
        return when ("${call.method} ${call.path}") {
            "GET v1.0/users" -> json(200, info(user))
            "PATCH v1.0/users" -> changeNames(user, body)
            "GET v1.0/ownership-pass" -> json(200, mapOf("modesPriority" to modes(user)))
            "POST v1.0/ownership-pass/password/confirm" ->
                if (user.password.isNotEmpty() && body.text("password") == user.password) newPass(user)
                else error(403, "WrongSecret")
            "POST v1.0/ownership-pass/email/request" ->
                sendCode(ownershipCodes, user, body.text("email"), user.mailCode, valid = body.text("email") == user.login)
            "POST v1.0/ownership-pass/phone/request" ->
                sendCode(ownershipCodes, user, body.text("phone"), user.smsCode, valid = body.text("phone") == user.phone)
            "POST v1.0/ownership-pass/email/confirm", "POST v1.0/ownership-pass/phone/confirm" ->
                checkCode(ownershipCodes, user, body.text("code")) { newPass(user) }
            "POST v1.0/users/login/request" -> withPass(call, user) {
                val login = body.text("login").orEmpty()
                when {
                    login.equals(user.login, ignoreCase = true) -> error(400, "SameLogin")
                    users.any { it.login.equals(login, ignoreCase = true) } -> error(409, "LoginNotUniq")
                    else -> sendCode(loginCodes, user, login, user.mailCode, valid = login.contains('@'))
                }
            }
            "POST v1.0/users/login/confirm" -> withPass(call, user) {
                checkCode(loginCodes, user, body.text("approveKey")) { sent -> user.login = sent.address; newSession(call, user) }
            }
            "POST v1.0/users/phone/request" -> withPass(call, user) {
                val phone = body.text("phone").orEmpty()
                when {
                    phone == user.phone -> error(400, "SamePhone")
                    users.any { it.phone == phone } -> error(409, "PhoneNotUniq")
                    else -> sendCode(phoneCodes, user, phone, user.smsCode, valid = phone.all(Char::isDigit))
                }
            }
            "POST v1.0/users/phone/confirm" -> withPass(call, user) {
                checkCode(phoneCodes, user, body.text("approveKey")) { sent -> user.phone = sent.address; newSession(call, user) }
            }
            "POST v1.0/users/password/confirm" -> withPass(call, user) {
                val password = body.text("password").orEmpty()
                val strong = password.length >= 6 && password.any(Char::isDigit) && password.any(Char::isLetter)
                when {
                    password == user.password -> error(400, "SamePassword")
                    body.get("onlyStrongPassword")?.asBoolean == true && !strong -> error(400, "WeakPassword")
                    else -> {
                        user.password = password
                        newSession(call, user)
                    }
                }
            }
            "POST v1.0/users/second-factor-state" -> withPass(call, user) {
                when (body.text("state")) {
                    "Enabled" -> user.secondFactor = true
                    "Disabled" -> user.secondFactor = false
                    else -> return@withPass error(400, "ValidationError")
                }
                empty()
            }
            else -> null
        }
    }

    private fun info(user: User) = mapOf(
        "userId" to user.id, "login" to user.login, "phone" to user.phone, "isPasswordSet" to user.password.isNotEmpty(),
        "isSecondFactorSet" to user.secondFactor, "firstName" to user.firstName, "lastName" to user.lastName,
        "middleName" to user.middleName, "isEmployee" to user.isEmployee,
    )

    /** Deletes first, then the updates; an unknown field or a change of an employee is refused. */
    private fun changeNames(user: User, body: JsonObject): MockResponse {
        val fields = setOf("firstName", "lastName", "middleName")
        val deletes = body.getAsJsonArray("deletes")?.map { it.asString }.orEmpty()
        val updates = body.getAsJsonObject("updates")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty()
        if (user.isEmployee) return error(403, "Forbidden")
        if (!fields.containsAll(deletes + updates.keys)) return error(400, "ValidationError")
        (deletes.associateWith { "" } + updates).forEach { (field, value) ->
            when (field) {
                "firstName" -> user.firstName = value
                "lastName" -> user.lastName = value
                else -> user.middleName = value
            }
        }
        return empty()
    }

    private fun modes(user: User): List<Map<String, Any>> = listOfNotNull(
        if (user.password.isNotEmpty()) mapOf("type" to "password", "allowedCredentials" to emptyList<String>()) else null,
        mapOf("type" to "email", "allowedCredentials" to listOf(user.login)),
        mapOf("type" to "phone", "allowedCredentials" to listOf(user.phone)),
    )

    private fun newPass(user: User): MockResponse {
        val pass = UUID.randomUUID().toString()
        passes[pass] = Pass(user.id, Instant.now().plusSeconds(passTtl))
        return json(200, mapOf("ownershipPass" to pass))
    }

    private fun withPass(call: Call, user: User, change: () -> MockResponse): MockResponse {
        val pass = passes[call.header("Ownership-Pass")]
        return if (pass == null || pass.userId != user.id || Instant.now() > pass.until) error(403, "InvalidOwnershipPass")
        else change()
    }

    private fun sendCode(codes: MutableMap<String, Code>, user: User, address: String?, code: String, valid: Boolean): MockResponse {
        if (address.isNullOrEmpty() || !valid) return error(400, "ValidationError")
        val last = codes[user.id]
        if (last != null && last.address == address && Instant.now() < last.sentAt.plusSeconds(resend)) return error(403, "TooFast")
        codes[user.id] = Code(address, code, Instant.now())
        return empty()
    }

    private fun checkCode(codes: MutableMap<String, Code>, user: User, code: String?, accepted: (Code) -> MockResponse): MockResponse {
        val sent = codes[user.id] ?: return error(400, "IncorrectRequest")
        if (sent.wrong >= maxWrongCodes) return error(403, "TooManyIncorrectAttempts")
        if (!sent.code.equals(code, ignoreCase = true)) {
            sent.wrong++
            return error(403, "WrongSecret")
        }
        codes.remove(user.id)
        return accepted(sent)
    }

    /** After a change of credentials the session that asked for it gives way to a new one. */
    private fun newSession(call: Call, user: User): MockResponse {
        revoked += call.header("Authorization")!!.removePrefix("auth.sid ")
        val sid = UUID.randomUUID().toString()
        sessions[sid] = user.id
        return json(200, mapOf("sid" to sid, "refreshToken" to UUID.randomUUID().toString()))
    }
}
