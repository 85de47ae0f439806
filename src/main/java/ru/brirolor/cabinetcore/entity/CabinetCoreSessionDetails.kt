package ru.brirolor.cabinetcore.entity

/**
 * Параметры сессии для доступа к кабинету.
 */
sealed class CabinetCoreSessionDetails {

    /**
     * Стандартная сессия по логину и паролю.
     */
    data class Default(val sessionToken: String) :
        CabinetCoreSessionDetails()

    /**
     * Сессия через OpenId, токен!
     */
    data class OpenId(val accessToken: String) :
        CabinetCoreSessionDetails()
}
