/*
 * Sets the client's timeouts to 30 s for a whole request and 20 s to connect; the socket timeout
 * is not set here and keeps the plugin default.
 */
package ru.brirolor.cabinetcore.di

import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration
import java.util.concurrent.TimeUnit

/**
 * Блок настройки для установки таймаутов.
 */
@Suppress("InstanceOfCheckForException")
internal object HttpTimeoutConfigBlock : (HttpTimeoutCapabilityConfiguration) -> Unit {

    override fun invoke(configuration: HttpTimeoutCapabilityConfiguration) {
        // 30 s becomes 30 000 ms, covering the whole call from sending to receiving the response.
        configuration.requestTimeoutMillis =
            TimeUnit.SECONDS.toMillis(30)

        configuration.connectTimeoutMillis =
            TimeUnit.SECONDS.toMillis(20)
    }
}
