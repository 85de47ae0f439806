/*
 * Fetches the current user's info from the SDK interactor held by the global CabinetScope and
 * converts the result into this package's own error type. A success value is passed through
 * unchanged. Each NetworkGeneralErrorType maps to the UserInfoError of the same name, and
 * unknown-host and connection exceptions both become NetworkDisconnected.
 */
package ru.brirolor.cabinet.userInfo

import java.net.ConnectException
import java.net.UnknownHostException

import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.UserInfo
import ru.brirolor.cabinetcore.entity.errors.NetworkGeneralErrorType

internal object UserInfoProvider {

    suspend fun getUserInfo(): BusinessResult<UserInfo, UserInfoError> {
        return try {
            // If CabinetScope.instance is null, the NullPointerException thrown here is not
            // caught, so the scope must be set up before this call.
            val userInfoInteractor = CabinetScope.instance!!.sdk.userInfoInteractor
            when (val result = userInfoInteractor.getUserInfo()) {
                is BusinessResult.Success -> {
                    BusinessResult.Success(result.value)
                }
                is BusinessResult.Error -> {
                    val error = when (result.value) {
                        NetworkGeneralErrorType.Unauthorized -> UserInfoError.Unauthorized
                        NetworkGeneralErrorType.ServerInternalError -> UserInfoError.ServerInternalError
                        NetworkGeneralErrorType.Unknown -> UserInfoError.Unknown
                    }
                    BusinessResult.Error(error)
                }
            }
        } catch (e: UnknownHostException) {
            BusinessResult.Error(UserInfoError.NetworkDisconnected)
        } catch (e: ConnectException) {
            BusinessResult.Error(UserInfoError.NetworkDisconnected)
        }
    }
}
