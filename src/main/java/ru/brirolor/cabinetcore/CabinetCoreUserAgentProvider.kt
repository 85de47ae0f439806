/*
 * Supplies the user-agent string handed to HttpClientFactory.
 */
package ru.brirolor.cabinetcore

interface CabinetCoreUserAgentProvider {

    fun getUserAgent(): String
}
