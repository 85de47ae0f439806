/*
 * Declares the suspending calls for reading and editing the user's profile, second factor and
 * credentials. Reading user info or verification modes takes no extra argument. Each
 * confirmOwnership method returns an ApiOwnershipPass. Every call that changes the second factor,
 * phone, login or password also takes a pass string. Ownership confirmation by phone or email, and
 * the phone and login changes, are split into an init call that returns nothing and a confirm call
 * that returns a result.
 */
package ru.brirolor.cabinetcore.network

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

interface CabinetApi {

    suspend fun getUserInfo(): ApiUserInfo

    /**
     * Returns Unit, so no updated info comes back from this call; every post parameter here is
     * nullable.
     */
    suspend fun changeUserInfo(post: ApiNewUserInfoPost?)

    /**
     * ownershipPass (sent as the Ownership-Pass header) is taken only by the calls that change
     * credentials or the second factor.
     */
    suspend fun changeSecondFactorState(post: ApiSecondFactorPost?, ownershipPass: String)

    /**
     * Takes no pass, unlike the calls that change credentials or the second factor.
     */
    suspend fun getOwnershipVerificationModes(): ApiOwnershipVerificationModes

    /**
     * Returns nothing; only the paired confirmOwnershipByPhone call returns an ApiOwnershipPass.
     */
    suspend fun initOwnershipConfirmationByPhone(post: ApiInitOwnershipConfirmationByPhonePost?)

    suspend fun confirmOwnershipByPhone(post: ApiConfirmOwnershipByPhonePost?): ApiOwnershipPass

    suspend fun initOwnershipConfirmationByEmail(post: ApiInitOwnershipConfirmationByEmailPost?)

    suspend fun confirmOwnershipByEmail(post: ApiConfirmOwnershipByEmailPost?): ApiOwnershipPass

    /**
     * Password confirmation has no init call in this interface and returns a pass in a single
     * call.
     */
    suspend fun confirmOwnershipByPassword(post: ApiConfirmOwnershipByPasswordPost?): ApiOwnershipPass

    suspend fun initPhoneChange(post: ApiInitPhoneChangePost?, ownershipPass: String)

    /**
     * The phone, login and password changes each finish by returning ApiNewCredentials.
     */
    suspend fun confirmPhoneChange(post: ApiConfirmPhoneChangePost?, ownershipPass: String): ApiNewCredentials

    suspend fun initLoginChange(post: ApiInitLoginChangePost?, ownershipPass: String)

    suspend fun confirmLoginChange(post: ApiConfirmLoginChangePost?, ownershipPass: String): ApiNewCredentials

    suspend fun changePassword(post: ApiPasswordPost?, ownershipPass: String): ApiNewCredentials
}
