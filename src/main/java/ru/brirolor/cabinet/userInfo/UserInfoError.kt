package ru.brirolor.cabinet.userInfo

/**
 * Ошибка получения информации о пользователи
 */
enum class UserInfoError {

    /** Отсутствует подключение к сети */
    NetworkDisconnected,

    /** Внутренняя ошибка сервера */
    ServerInternalError,

    /** Пользователь не авторизован */
    Unauthorized,

    /** Неизвестная ошибка */
    Unknown
}
