package ru.brirolor.cabinetcore.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/**
 * Блок настройки для клиента.
 */
@Suppress("InstanceOfCheckForException", "FunctionName")
internal class HttpClientConfigBlock(
    private val factory: HttpClientFactory
) : (HttpClientConfig<*>) -> Unit {

    /**
     * expectSuccess makes non-2xx responses throw, so callers get exceptions rather than error
     * bodies.
     */
    override fun invoke(config: HttpClientConfig<*>) {
        // Включаем проверку по всем статус кодам NON 2xx = ошибка.
        config.expectSuccess = true

        // Настраиваем сериализацию!
        config.install(plugin = ContentNegotiation) {
            ContentNegotiationConfigBlock(factory = factory).invoke(this)
        }
        // Устанавливаем таймаут запросов.
        config.install(plugin = HttpTimeout) {
            // Ktor applies these limits only while HttpTimeout is installed.
            HttpTimeoutConfigBlock.invoke(this)
        }
        // Устанавливаем авторизацию для запросов.
        config.install(plugin = Auth) {
            // A 401 that persists after the single retry still throws.
            AuthConfigBlock(factory = factory).invoke(this)
        }
    }
}
