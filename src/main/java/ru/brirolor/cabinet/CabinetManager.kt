package ru.brirolor.cabinet

import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.userInfo.UserInfoError
import ru.brirolor.cabinet.userInfo.UserInfoProvider
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.UserInfo

/**
 * Класс, хранящий необходимые для работы модуля кабинета зависимости
 *
 * @property config Необходимые зависимости
 */
class CabinetManager(
    val config: CabinetConfig
) {

    /**
     * The cabinet's screens and UserInfoProvider read CabinetScope.instance, opened here.
     */
    init {
        CabinetScope.getInstance(config)
    }

    /**
     * The signed-in user's account as the cabinet server has it.
     */
    suspend fun getUserInfo(): BusinessResult<UserInfo, UserInfoError> = UserInfoProvider.getUserInfo()
}
