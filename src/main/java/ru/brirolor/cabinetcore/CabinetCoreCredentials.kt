/*
 * Supplies the app identifier and session details that CabinetSDK passes to HttpClientFactory.
 */
package ru.brirolor.cabinetcore

import ru.brirolor.cabinetcore.entity.CabinetCoreAppIdentifier
import ru.brirolor.cabinetcore.entity.CabinetCoreSessionDetails

interface CabinetCoreCredentials {
    fun getAppIdentifier(): CabinetCoreAppIdentifier
    fun getSessionDetails(): CabinetCoreSessionDetails
}
