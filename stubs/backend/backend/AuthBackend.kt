// Stands in for the sign-in server (the app's AuthApi, paths auth/v1/...): a plain sign-in that
// accepts the data file's users, passwords, SMS and TOTP codes, refuses others, and hands out
// session tokens that sessionUser() checks for every other endpoint.
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

class AuthBackend(private val data: JsonObject) {

    private class User(
        val id: String, val login: String, val password: String, val phone: String, val smsCode: String,
        val secondFactor: String?, val totpCode: String?, val pushDevice: Boolean,
    )

    private class Session(val sid: String, val refreshToken: String, val userId: String, val expiresAt: Instant)

    /** An SMS sent to a phone; partialToken is set when the phone is a second factor. */
    private class Sms(val userId: String, val code: String, val sentAt: Instant, val partialToken: String?) {
        var wrong = 0
    }

    private class Push(val id: String, val userId: String, val sentAt: Instant) {
        var status = "AwaitingConfirmation"
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun seconds(name: String) = data.get(name).asLong

    private val sessionTtl = seconds("sessionTtlSeconds")
    private val smsTtl = seconds("smsCodeTtlSeconds")
    private val smsResend = seconds("smsResendSeconds")
    private val pushTtl = seconds("pushTtlSeconds")
    private val restoreResend = seconds("restoreResendSeconds")
    private val maxWrongCodes = data.get("maxWrongCodes").asInt
    private val banSeconds = seconds("banSeconds")

    private val users = data.getAsJsonArray("users").map { it.asJsonObject }.map {
        User(
            it.text("id")!!, it.text("login")!!, it.text("password").orEmpty(), it.text("phone")!!,
            it.text("smsCode")!!, it.text("secondFactor"), it.text("totpCode"), it.get("pushDevice")?.asBoolean == true,
        )
    }
    private val sessions = data.getAsJsonArray("sessions").map { it.asJsonObject }.map {
        Session(it.text("sid")!!, it.text("refreshToken")!!, it.text("userId")!!, Instant.parse(it.text("expiresAt")))
    }.toMutableList()
    private val partials = mutableMapOf<String, String>()
    private val sms = mutableMapOf<String, Sms>()
    private val pushes = mutableMapOf<String, Push>()
    private val wrongTotp = mutableMapOf<String, Int>()
    private val bans = mutableMapOf<String, Instant>()
    private val restoreMails = mutableMapOf<String, Instant>()

    private fun now() = Instant.now()
    private fun user(id: String?) = users.firstOrNull { it.id == id }

    /** The user whose live session signs the call ("Authorization: auth.sid <sid>"), or null. */
    fun sessionUser(call: Call): String? {
        val sid = call.header("Authorization")?.removePrefix("auth.sid ") ?: return null
        return sessions.firstOrNull { it.sid == sid && now() < it.expiresAt }?.userId
    }

    fun route(call: Call): MockResponse? {
        val push = Regex("auth/v1/push/([^/]+)(/answer)?").matchEntire(call.path)
        return when {
            call.method == "POST" && call.path == "auth/v1/password" -> password(call)
            call.method == "POST" && call.path == "auth/v1/phone" -> sendSms(call)
            call.method == "POST" && call.path == "auth/v1/phone/approve" -> approveSms(call)
            call.method == "POST" && call.path == "auth/v1/totp" -> totp(call)
            call.method == "POST" && call.path == "auth/v1/push" -> sendPush(call)
            call.method == "GET" && push != null && push.groupValues[2].isEmpty() -> pushStatus(push.groupValues[1])
            call.method == "POST" && push != null -> answerPush(push.groupValues[1], call.field("accept") == "true")
            call.method == "POST" && call.path == "auth/v1/password/restore" -> restore(call)
            call.method == "POST" && call.path == "auth/v1/session/refresh" -> refresh(call)
            call.method == "GET" && call.path == "auth/v1/session" -> user(sessionUser(call))
                ?.let { json(200, mapOf("userId" to it.id, "login" to it.login, "phone" to it.phone)) }
                ?: refusal(401, "SessionExpired")
            else -> null
        }
    }

    private fun password(call: Call): MockResponse {
        val login = call.field("login").orEmpty()
        val user = users.firstOrNull { it.login.equals(login, ignoreCase = true) }
            ?: return refusal(403, "UserNotFound")
        return when {
            user.password.isEmpty() -> refusal(403, "PasswordNotSet")
            user.password != call.field("password") -> refusal(403, "IncorrectUserOrPass")
            user.secondFactor != null -> secondFactor(user, user.secondFactor)
            else -> newSession(user)
        }
    }

    private fun secondFactor(user: User, factor: String): MockResponse {
        val token = UUID.randomUUID().toString()
        partials[token] = user.id
        val identity = if (factor == "phone") user.phone else user.id
        val required = listOf(mapOf("factor" to factor, "identityValue" to identity))
        return json(200, mapOf("multiFactor" to mapOf("required" to true, "partialFactorToken" to token, "requiredFactors" to required)))
    }

    private fun newSession(user: User): MockResponse {
        val session = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user.id, now().plusSeconds(sessionTtl))
        sessions += session
        val multiFactor = mapOf("required" to false, "requiredFactors" to emptyList<Any>())
        return json(200, mapOf("sid" to session.sid, "refreshToken" to session.refreshToken, "multiFactor" to multiFactor))
    }

    /** The password field carries the partial-factor token when the phone is the second factor. */
    private fun sendSms(call: Call): MockResponse {
        val phone = call.field("phone").orEmpty().filter(Char::isDigit)
        val user = users.firstOrNull { it.phone == phone } ?: return refusal(403, "PhoneNotFound")
        val token = call.field("password")
        if (token != null && partials[token] != user.id) return refusal(401, "PartialFactorTokenInvalid")
        val last = sms[phone]
        if (last != null && now() < last.sentAt.plusSeconds(smsResend)) return refusal(403, "TooFast")
        sms[phone] = Sms(user.id, user.smsCode, now(), token)
        return empty()
    }

    /** requestId is the phone the code was sent to. */
    private fun approveSms(call: Call): MockResponse {
        val phone = call.field("requestId").orEmpty().filter(Char::isDigit)
        val pending = sms[phone]
        if (pending == null || now() > pending.sentAt.plusSeconds(smsTtl)) return refusal(403, "CodeExpired")
        if (pending.code != call.field("code")) {
            pending.wrong++
            if (pending.wrong < maxWrongCodes) return refusal(403, "WrongCode")
            sms.remove(phone)
            return refusal(403, "TooManyIncorrectAttempts")
        }
        sms.remove(phone)
        val user = user(pending.userId)!!
        pending.partialToken?.let { partials.remove(it) }
        // A phone sign-in is one factor: a TOTP second factor is still asked for.
        return if (pending.partialToken == null && user.secondFactor == "totp") secondFactor(user, "totp") else newSession(user)
    }

    private fun totpError(status: String, banEndedAt: Instant? = null): MockResponse =
        json(403, mapOf("errorStatus" to status, "credentialGuardInfo" to mapOf("banEndedAt" to banEndedAt?.toString())))

    private fun totp(call: Call): MockResponse {
        val user = user(call.query("userId"))
        val token = call.query("partialFactorToken")
        if (user == null || partials[token] != user.id) return refusal(401, "PartialFactorTokenInvalid")
        bans[user.id]?.takeIf { now() < it }?.let { return totpError("TooManyIncorrectAttempts", it) }
        if (call.json().get("code")?.asString != user.totpCode) {
            val wrong = (wrongTotp[user.id] ?: 0) + 1
            if (wrong < maxWrongCodes) {
                wrongTotp[user.id] = wrong
                return totpError("IncorrectTotpCode")
            }
            wrongTotp.remove(user.id)
            val ban = now().plusSeconds(banSeconds)
            bans[user.id] = ban
            return totpError("TooManyIncorrectAttempts", ban)
        }
        wrongTotp.remove(user.id)
        partials.remove(token)
        return newSession(user)
    }

    private fun sendPush(call: Call): MockResponse {
        val user = user(call.field("userId")) ?: return refusal(404, "UserNotFound")
        if (!user.pushDevice) return totpError("UserNotSubscribed")
        val live = pushes.values.any {
            it.userId == user.id && it.status == "AwaitingConfirmation" && now() < it.sentAt.plusSeconds(pushTtl)
        }
        if (live) return totpError("PushAlreadySent")
        val push = Push(UUID.randomUUID().toString(), user.id, now())
        pushes[push.id] = push
        return json(200, mapOf("pushId" to push.id))
    }

    private fun pushStatus(id: String): MockResponse {
        val push = pushes[id] ?: return refusal(404, "PushNotFound")
        val code = if (push.status == "Confirmed") user(push.userId)!!.totpCode else null
        return json(200, mapOf("status" to push.status, "totpCode" to code))
    }

    /** What the user's own device sends when the push is accepted or refused there. */
    private fun answerPush(id: String, accept: Boolean): MockResponse {
        val push = pushes[id]?.takeIf { it.status == "AwaitingConfirmation" } ?: return refusal(409, "PushNotAwaiting")
        push.status = if (accept) "Confirmed" else "Refused"
        return empty()
    }

    /** Pushes of the user still awaiting an answer, newest last (what the user's device shows). */
    fun awaitingPushes(userId: String): List<String> =
        pushes.values.filter { it.userId == userId && it.status == "AwaitingConfirmation" }.map { it.id }

    private fun restore(call: Call): MockResponse {
        val login = call.field("login").orEmpty()
        if (!login.contains('@')) return refusal(403, "BadRestoreEmail")
        val user = users.firstOrNull { it.login.equals(login, ignoreCase = true) } ?: return refusal(403, "EmailNotFound")
        val last = restoreMails[user.id]
        if (last != null && now() < last.plusSeconds(restoreResend)) return refusal(403, "RestoreTooFast")
        restoreMails[user.id] = now()
        return empty()
    }

    /** The old session is dropped; its refresh token works once. */
    private fun refresh(call: Call): MockResponse {
        val old = sessions.firstOrNull { it.sid == call.field("authToken") && it.refreshToken == call.field("refreshToken") }
            ?: return refusal(401, "RefreshTokenInvalid")
        sessions.remove(old)
        return newSession(user(old.userId)!!)
    }
}
