package ru.brirolor.cabinetcore

/**
 * Everything CabinetSDK needs to build its HTTP client, API and analytics.
 */
data class CabinetCoreConfig(
    val cabinetCoreCredentials: CabinetCoreCredentials,
    val cabinetCoreEnvironment: CabinetCoreEnvironment,
    val cabinetCoreUserAgentProvider: CabinetCoreUserAgentProvider,
    val cabinetAnalytics: CabinetAnalytics
)
