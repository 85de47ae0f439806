/*
 * Bundles everything CabinetSDK needs to build its client, endpoint and analytics.
 */
package ru.brirolor.cabinetcore

data class CabinetCoreConfig(
    val credentials: CabinetCoreCredentials,
    val environment: CabinetCoreEnvironment,
    val userAgentProvider: CabinetCoreUserAgentProvider,
    val cabinetAnalytics: CabinetAnalytics
)
