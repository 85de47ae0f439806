package ru.brirolor.cabinetcore.entity

/**
 * Параметры приложения для доступа к кабинету.
 */
sealed class CabinetCoreAppIdentifier {

    /**
     * Доступ через имя сервиса.
     */
    data class ServiceName(val name: String) :
        CabinetCoreAppIdentifier()

    /**
     * Доступ через API ключ.
     */
    data class XKonturApiKey(val xApiKey: String) :
        CabinetCoreAppIdentifier()
}
