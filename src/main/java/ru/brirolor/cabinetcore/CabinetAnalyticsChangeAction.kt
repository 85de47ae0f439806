package ru.brirolor.cabinetcore

/**
 * Which account setting an analytics change event refers to.
 */
enum class CabinetAnalyticsChangeAction {
    UserInfo,
    Password,
    InitLoginChange,
    Login,
    InitPhoneChange,
    Phone,
    SecondFactor
}
