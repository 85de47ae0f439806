/*
 * Wraps each account-cabinet API call in a suspend method that returns a BusinessResult instead of
 * throwing. Each method builds a request model, calls the CabinetApi, maps any response through
 * UserInfoMapper or ConfirmationTypeMapper, and wraps it in BusinessResult.Success. When Ktor
 * raises a ClientRequestException, the matching ApiErrorHandler method turns it into a typed error
 * wrapped in BusinessResult.Error. The three confirmOwnership methods also overwrite the shared
 * ownershipPass field with the pass they receive and the time it arrived. Methods that take a
 * token forward it to the API call as a separate argument, and changePassword passes it as
 * ownershipPass.
 */
package ru.brirolor.cabinetcore.repository

import io.ktor.client.plugins.ClientRequestException
import io.ktor.util.date.GMTDate
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.ConfirmationType
import ru.brirolor.cabinetcore.entity.NewCredentials
import ru.brirolor.cabinetcore.entity.UserInfo
import ru.brirolor.cabinetcore.entity.errors.ChangePasswordError
import ru.brirolor.cabinetcore.entity.errors.ChangeSecondFactorStateError
import ru.brirolor.cabinetcore.entity.errors.ChangeUserInfoError
import ru.brirolor.cabinetcore.entity.errors.ConfirmationError
import ru.brirolor.cabinetcore.entity.errors.ContinueLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.ContinuePhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.InitConfirmationError
import ru.brirolor.cabinetcore.entity.errors.InitLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.InitPhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.NetworkGeneralErrorType
import ru.brirolor.cabinetcore.network.CabinetApi
import ru.brirolor.cabinetcore.network.DefaultCabinetApi
import ru.brirolor.cabinetcore.network.model.enums.ApiModeType
import ru.brirolor.cabinetcore.network.model.enums.SecondFactorState
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmLoginChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmOwnershipByEmailPost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmOwnershipByPasswordPost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmOwnershipByPhonePost
import ru.brirolor.cabinetcore.network.model.post.ApiConfirmPhoneChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiEmailParameters
import ru.brirolor.cabinetcore.network.model.post.ApiInitLoginChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiInitOwnershipConfirmationByEmailPost
import ru.brirolor.cabinetcore.network.model.post.ApiInitOwnershipConfirmationByPhonePost
import ru.brirolor.cabinetcore.network.model.post.ApiInitPhoneChangePost
import ru.brirolor.cabinetcore.network.model.post.ApiNewUserInfoPost
import ru.brirolor.cabinetcore.network.model.post.ApiPasswordPost
import ru.brirolor.cabinetcore.network.model.post.ApiSecondFactorPost
import ru.brirolor.cabinetcore.repository.mapper.ConfirmationTypeMapper
import ru.brirolor.cabinetcore.repository.mapper.UserInfoMapper

/**
 * The internal constructor means code outside this module cannot build the repository. Callers
 * there must obtain an instance that was created inside the module.
 */
class Repository internal constructor(
    api: DefaultCabinetApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val userInfoMapper: UserInfoMapper,
    private val confirmationTypeMapper: ConfirmationTypeMapper,
) {
    /**
     * The concrete DefaultCabinetApi is stored under the CabinetApi interface type, so every
     * method here reaches only members that the interface declares.
     */
    private val api: CabinetApi = api

    /**
     * Only ClientRequestException is caught, which Ktor raises for 4xx responses. Server errors,
     * timeouts and I/O failures still propagate to the caller as exceptions.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun changePassword(password: String, token: String): BusinessResult<NewCredentials, ChangePasswordError> {
        return try {
            val apiPasswordPost = ApiPasswordPost(true, password)
            val apiNewCredentials = api.changePassword(post = apiPasswordPost, ownershipPass = token)
            // The API's credential response becomes the business NewCredentials before it is
            // wrapped in Success.
            val businessNewCredentials = userInfoMapper.map(apiNewCredentials)
            BusinessResult.Success(businessNewCredentials)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleChangePasswordException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun changeSecondFactorState(state: SecondFactorState, token: String): BusinessResult<Unit, ChangeSecondFactorStateError> {
        ApiModeType.Companion
        // The request model is built before the try block. An exception thrown while building it
        // would therefore escape, not become a BusinessResult.Error.
        val post = ApiSecondFactorPost(state)
        return try {
            api.changeSecondFactorState(post, token)
            BusinessResult.Success(Unit)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleChangeSecondFactorStateException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun changeUserInfo(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        isFirstNameChanged: Boolean,
        isMiddleNameChanged: Boolean,
        isLastNameChanged: Boolean,
    ): BusinessResult<Unit, ChangeUserInfoError> {
        // Each name that is not null is sent as a new value under its field key. A null name is
        // simply left out of the map.
        val newValues = mutableMapOf<String, String>()
        if (firstName != null) newValues["firstName"] = firstName
        if (middleName != null) newValues["middleName"] = middleName
        if (lastName != null) newValues["lastName"] = lastName

        // Each raised flag puts its field key into the delete list, whatever its value is. For
        // example, firstName "Ann", middleName null and isMiddleNameChanged true give newValues
        // {firstName=Ann} and toDelete [middleName]. A field with a non-null value and a raised
        // flag appears in both collections.
        val toDelete = mutableListOf<String>()
        if (isFirstNameChanged) toDelete.add("firstName")
        if (isMiddleNameChanged) toDelete.add("middleName")
        if (isLastNameChanged) toDelete.add("lastName")

        return try {
            val apiNewUserInfoPost = ApiNewUserInfoPost(toDelete, newValues)
            // No token is passed here, unlike the other change calls. The request carries only the
            // delete list and the new values.
            api.changeUserInfo(apiNewUserInfoPost)
            BusinessResult.Success(Unit)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleChangeUserInfoResponseException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun confirmOwnershipByEmail(email: String, code: String): BusinessResult<String, ConfirmationError> {
        return try {
            // userId is sent as null, so the request identifies the user by email and code alone.
            val post = ApiConfirmOwnershipByEmailPost(code = code, email = email, userId = null)
            val response = api.confirmOwnershipByEmail(post)
            val passport = response.ownershipPass
            // Stores the pass together with the current GMT time. This replaces any pass cached by
            // an earlier confirmation, whichever method produced it.
            ownershipPass = OwnershipPassCache(passport, GMTDate())
            // The same pass string that was just cached is returned, so the caller can supply it
            // later as a token.
            BusinessResult.Success(passport)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleConfirmationException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun confirmOwnershipByPassword(password: String): BusinessResult<String, ConfirmationError> {
        return try {
            val post = ApiConfirmOwnershipByPasswordPost(password)
            // Confirming by password needs no earlier init call, unlike the email and phone paths,
            // which confirm a code.
            val response = api.confirmOwnershipByPassword(post)
            val passport = response.ownershipPass
            // Same cache update as the email path, so the most recent successful confirmation of
            // any kind wins.
            ownershipPass = OwnershipPassCache(passport, GMTDate())
            BusinessResult.Success(passport)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleConfirmationException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun confirmOwnershipByPhone(phone: String, code: String): BusinessResult<String, ConfirmationError> {
        return try {
            // As with email, the request carries only the phone and the code, with userId null.
            val post = ApiConfirmOwnershipByPhonePost(code = code, phone = phone, userId = null)
            val response = api.confirmOwnershipByPhone(post)
            val passport = response.ownershipPass
            ownershipPass = OwnershipPassCache(passport, GMTDate())
            BusinessResult.Success(passport)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleConfirmationException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun continueLoginChange(code: String, token: String): BusinessResult<NewCredentials, ContinueLoginChangeError> {
        return try {
            val post = ApiConfirmLoginChangePost(code)
            // Sends the code from the login-change message along with the token. A success returns
            // fresh credentials, which are mapped the same way as in changePassword.
            val response = api.confirmLoginChange(post, token)
            val credentials = userInfoMapper.map(response)
            BusinessResult.Success(credentials)
        } catch (exception: ClientRequestException) {
            // Login-change failures have their own handler and error type, separate from the init
            // step's handler.
            val error = apiErrorHandler.handleContinueChangeLoginResponseException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun continuePhoneChange(code: String, token: String): BusinessResult<NewCredentials, ContinuePhoneChangeError> {
        return try {
            val post = ApiConfirmPhoneChangePost(code)
            // This mirrors continueLoginChange but uses the phone endpoint and its own error
            // mapping.
            val response = api.confirmPhoneChange(post, token)
            val credentials = userInfoMapper.map(response)
            BusinessResult.Success(credentials)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleContinueChangePhoneResponseException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getOwnershipVerificationModes(): BusinessResult<List<ConfirmationType>, NetworkGeneralErrorType> {
        return try {
            val apiVerificationModes = api.getOwnershipVerificationModes()
            // Converts the API's list of modes into business ConfirmationType values. This call
            // goes through the ConfirmationTypeMapper type itself rather than the injected
            // confirmationTypeMapper field.
            val verificationModes = ConfirmationTypeMapper.map(apiVerificationModes)
            BusinessResult.Success(verificationModes)
        } catch (exception: ClientRequestException) {
            // Plain read calls share the general network error type, not an operation-specific
            // one.
            val error = apiErrorHandler.handleNetworkGeneralException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getUserInfo(): BusinessResult<UserInfo, NetworkGeneralErrorType> {
        return try {
            // The fetch and the mapping happen inside the try block. Only a ClientRequestException
            // from the fetch becomes an Error, and a failure in the mapper propagates.
            val userInfo = userInfoMapper.map(api.getUserInfo())
            BusinessResult.Success(userInfo)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleNetworkGeneralException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun initLoginChange(newLogin: String, token: String): BusinessResult<Unit, InitLoginChangeError> {
        return try {
            // ApiEmailParameters is built with its defaults, so the caller cannot adjust the email
            // that is sent.
            val post = ApiInitLoginChangePost(
                emailParameters = ApiEmailParameters(),
                login = newLogin
            )
            // A success carries no data (Unit). The follow-up step is continueLoginChange with the
            // received code.
            api.initLoginChange(post, token)
            BusinessResult.Success(Unit)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleInitChangeLoginResponseException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun initOwnershipConfirmationByEmail(email: String): BusinessResult<Unit, InitConfirmationError> {
        return try {
            // This starts the email confirmation that confirmOwnershipByEmail later completes with
            // a code. Like the login change, it uses default email parameters.
            val post = ApiInitOwnershipConfirmationByEmailPost(
                emailParameters = ApiEmailParameters(),
                email = email
            )
            api.initOwnershipConfirmationByEmail(post)
            BusinessResult.Success(Unit)
        } catch (exception: ClientRequestException) {
            // Both init-confirmation paths share handleInitConfirmationException, so callers
            // receive the same error type for email and phone.
            val error = apiErrorHandler.handleInitConfirmationException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun initOwnershipConfirmationByPhone(phone: String): BusinessResult<Unit, InitConfirmationError> {
        return try {
            // Unlike the email init, no message parameters are sent here, only the phone and a
            // null userId.
            val post = ApiInitOwnershipConfirmationByPhonePost(
                phone = phone,
                userId = null
            )
            api.initOwnershipConfirmationByPhone(post)
            BusinessResult.Success(Unit)
        } catch (exception: ClientRequestException) {
            val error = apiErrorHandler.handleInitConfirmationException(exception)
            BusinessResult.Error(error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun initPhoneChange(phone: String, token: String): BusinessResult<Unit, InitPhoneChangeError> {
        return try {
            // The new phone goes into the request body and the token travels separately.
            // continuePhoneChange completes the change with the received code.
            val post = ApiInitPhoneChangePost(phone)
            api.initPhoneChange(post, token)
            BusinessResult.Success(Unit)
        } catch (exception: ClientRequestException) {
            // Failures at this step are mapped by the phone-change init handler.
            val error = apiErrorHandler.handleInitChangePhoneResponseException(exception)
            BusinessResult.Error(error)
        }
    }

    // Last ownership pass received from a confirmation, with the time it was received
    var ownershipPass: OwnershipPassCache? = null

    companion object
}
