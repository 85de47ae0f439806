/*
 * Wraps the cabinet HTTP service behind CabinetApi using an injected Ktor HttpClient. Each method
 * appends a fixed "/v1.0/..." path to the endpoint, sends the optional post object as the request
 * body, and decodes the response into the declared return type. The ownership-pass calls obtain or
 * confirm ownership by email, phone or password, with the confirm calls returning
 * ApiOwnershipPass. The calls that change login, phone, password or second-factor state take the
 * pass as a string and send it in the Ownership-Pass header. No serialization setup or error
 * handling is added here, so both depend on how the injected client is configured.
 */
package ru.brirolor.cabinetcore.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.brirolor.cabinetcore.network.model.ApiNewCredentials
import ru.brirolor.cabinetcore.network.model.ApiOwnershipPass
import ru.brirolor.cabinetcore.network.model.ApiOwnershipVerificationModes
import ru.brirolor.cabinetcore.network.model.ApiUserInfo
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmLoginChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmOwnershipByEmailPost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmOwnershipByPasswordPost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmOwnershipByPhonePost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmPhoneChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiInitLoginChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiInitOwnershipConfirmationByEmailPost
import ru.brirolor.cabinetcore.network.model.post.ApiInitOwnershipConfirmationByPhonePost
import ru.brirolor.cabinetcore.network.model.post.ApiInitPhoneChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiNewUserInfoPost
import ru.brirolor.cabinetcore.network.model.post.ApiPasswordPost
import ru.brirolor.cabinetcore.network.model.post.ApiSecondFactorPost

/**
 * The endpoint is joined to each path with no separator check, so a base of "base" gives
 * "base/v1.0/users", while "base/" would give "base//v1.0/users".
 */
class DefaultCabinetApi(

    private val httpClient: HttpClient,

    private val endpoint: String,

    ) : CabinetApi {


    /**
     * The type argument of body() is inferred from the ApiUserInfo return type, so the response is
     * decoded straight into it.
     */
    override suspend fun getUserInfo(): ApiUserInfo = httpClient.get {
        url("$endpoint/v1.0/users")
    }.body()


    /**
     * This is a PATCH on the same users path that getUserInfo reads. Calling body<Unit>() reads
     * the response, so the function returns only after the response arrives, and it keeps no
     * value.
     */
    override suspend fun changeUserInfo(post: ApiNewUserInfoPost?) {
        httpClient.patch {
            url("$endpoint/v1.0/users")
            setBody(post)
        }.body<Unit>()
    }

    /**
     * Login change takes two calls: this request call, then confirmLoginChange on the
     * login/confirm path. Each call sends the caller's pass under the same header name.
     */
    override suspend fun initLoginChange(post: ApiInitLoginChangePost?, ownershipPass: String) {
        httpClient.post {
            url("$endpoint/v1.0/users/login/request")
            headers {
                set(OWNERSHIP_PASS_HEADER_NAME, ownershipPass)
            }
            setBody(post)
        }.body<Unit>()
    }

    /**
     * Unlike the request step, this call decodes the response as ApiNewCredentials.
     */
    override suspend fun confirmLoginChange(
        post: ApiConfirmLoginChangePost?,
        ownershipPass: String,
    ): ApiNewCredentials {

        val response = httpClient.post {
            url("$endpoint/v1.0/users/login/confirm")
            headers {
                set(OWNERSHIP_PASS_HEADER_NAME, ownershipPass)
            }
            setBody(post)
        }

        return response.body()
    }


    /**
     * The phone change follows the same request-then-confirm pair as the login change, using the
     * phone paths.
     */
    override suspend fun initPhoneChange(post: ApiInitPhoneChangePost?, ownershipPass: String) {
        httpClient.post {
            url("$endpoint/v1.0/users/phone/request")
            headers {
                set(OWNERSHIP_PASS_HEADER_NAME, ownershipPass)
            }
            setBody(post)
        }.body<Unit>()
    }

    override suspend fun confirmPhoneChange(
        post: ApiConfirmPhoneChangePost?,
        ownershipPass: String,
    ): ApiNewCredentials {
        val response = httpClient.post {
            url("$endpoint/v1.0/users/phone/confirm")
            headers {
                set(OWNERSHIP_PASS_HEADER_NAME, ownershipPass)
            }
            setBody(post)
        }

        return response.body()
    }

    /**
     * The password change is a single call to the password/confirm path with no separate request
     * step. Like the other confirm calls, it yields ApiNewCredentials.
     */
    override suspend fun changePassword(post: ApiPasswordPost?, ownershipPass: String): ApiNewCredentials {
        val response = httpClient.post {
            url("$endpoint/v1.0/users/password/confirm")
            headers {
                set(OWNERSHIP_PASS_HEADER_NAME, ownershipPass)
            }
            setBody(post)
        }

        return response.body()
    }

    /**
     * Nothing is decoded here beyond body<Unit>(), so the caller gets no result.
     */
    override suspend fun changeSecondFactorState(post: ApiSecondFactorPost?, ownershipPass: String) {
        httpClient.post {
            url("$endpoint/v1.0/users/second-factor-state")
            headers {
                set(OWNERSHIP_PASS_HEADER_NAME, ownershipPass)
            }
            setBody(post)
        }.body<Unit>()
    }


    /**
     * This call and every ownership-pass call below send no Ownership-Pass header. Instead, the
     * confirm calls return an ApiOwnershipPass.
     */
    override suspend fun getOwnershipVerificationModes(): ApiOwnershipVerificationModes {
        val response = httpClient.get {
            url("$endpoint/v1.0/ownership-pass")
        }
        return response.body()
    }

    /**
     * The email flow is a request call followed by confirmOwnershipByEmail, and only the confirm
     * call decodes a result.
     */
    override suspend fun initOwnershipConfirmationByEmail(post: ApiInitOwnershipConfirmationByEmailPost?) {
        httpClient.post {
            url("$endpoint/v1.0/ownership-pass/email/request")
            setBody(post)
        }.body<Unit>()
    }

    override suspend fun confirmOwnershipByEmail(post: ApiConfirmOwnershipByEmailPost?): ApiOwnershipPass {
        val response = httpClient.post {
            url("$endpoint/v1.0/ownership-pass/email/confirm")
            setBody(post)
        }
        return response.body()
    }

    override suspend fun initOwnershipConfirmationByPhone(post: ApiInitOwnershipConfirmationByPhonePost?) {
        httpClient.post {
            url("$endpoint/v1.0/ownership-pass/phone/request")
            setBody(post)
        }.body<Unit>()
    }

    override suspend fun confirmOwnershipByPhone(post: ApiConfirmOwnershipByPhonePost?): ApiOwnershipPass {
        val response = httpClient.post {
            url("$endpoint/v1.0/ownership-pass/phone/confirm")
            setBody(post)
        }
        return response.body()
    }

    /**
     * Password confirmation has no matching request call, unlike the email and phone flows.
     */
    override suspend fun confirmOwnershipByPassword(post: ApiConfirmOwnershipByPasswordPost?): ApiOwnershipPass {
        val response = httpClient.post {
            url("$endpoint/v1.0/ownership-pass/password/confirm")
            setBody(post)
        }
        return response.body()
    }

    companion object {
        /**
         * Every method taking ownershipPass uses this name. Because set() replaces any earlier
         * value of the header, each request carries exactly one value.
         */
        private const val OWNERSHIP_PASS_HEADER_NAME = "Ownership-Pass"
    }
}
