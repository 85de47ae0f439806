/*
 * Converts network models into cabinet entities field by field. Both map overloads keep no state,
 * so one instance can serve any number of calls.
 */
package ru.brirolor.cabinetcore.repository.mapper

import ru.brirolor.cabinetcore.entity.NewCredentials
import ru.brirolor.cabinetcore.entity.UserInfo
import ru.brirolor.cabinetcore.network.model.ApiNewCredentials
import ru.brirolor.cabinetcore.network.model.ApiUserInfo

class UserInfoMapper {

    /**
     * Null first, middle or last names become empty strings, and a null isEmployee becomes false.
     * The API login fills email, while userId, phone and both flags pass through unchanged.
     */
    fun map(apiUserInfo: ApiUserInfo): UserInfo {
        return UserInfo(
            userId = apiUserInfo.userId,
            firstName = apiUserInfo.firstName.orEmpty(),
            lastName = apiUserInfo.lastName.orEmpty(),
            middleName = apiUserInfo.middleName.orEmpty(),
            email = apiUserInfo.login,
            isPasswordSet = apiUserInfo.isPasswordSet,
            phone = apiUserInfo.phone,
            isSecondFactorSet = apiUserInfo.isSecondFactorSet,
            isEmployee = apiUserInfo.isEmployee ?: false
        )
    }

    fun map(apiNewCredentials: ApiNewCredentials): NewCredentials {
        return NewCredentials(
            sid = apiNewCredentials.sid,
            refreshToken = apiNewCredentials.refreshToken,
            secondFactorBypassToken = apiNewCredentials.secondFactorBypassToken,
        )
    }

}
