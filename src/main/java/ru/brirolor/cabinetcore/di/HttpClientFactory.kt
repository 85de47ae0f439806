/*
 * Holds the dependencies the config blocks read and builds HttpClients on the given engine, with
 * ContentNegotiation, HttpTimeout and Auth installed by HttpClientConfigBlock.
 */
package ru.brirolor.cabinetcore.di

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import ru.brirolor.cabinetcore.CabinetCoreCredentials
import ru.brirolor.cabinetcore.CabinetCoreUserAgentProvider

internal class HttpClientFactory(
    val cabinetCoreCredentials: CabinetCoreCredentials,

    val httpClientEngine: HttpClientEngine,

    val cabinetCoreUserAgentProvider: CabinetCoreUserAgentProvider,

    val json: Json
) {

    /**
     * The one client of the SDK, set up by [HttpClientConfigBlock].
     */
    fun create(): HttpClient = HttpClient(httpClientEngine) {
        // The factory itself is passed, not its values, so AuthHeadersProvider asks the
        // credentials for session details on each request rather than once at build time.
        HttpClientConfigBlock(factory = this@HttpClientFactory).invoke(this)
    }
}
