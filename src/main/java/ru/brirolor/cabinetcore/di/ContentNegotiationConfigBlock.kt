/*
 * Registers the factory's Json as ContentNegotiation's JSON converter; HttpClientConfigBlock
 * invokes this while installing the plugin, so bodies are serialized and parsed with that Json's
 * settings.
 */
package ru.brirolor.cabinetcore.di

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

/**
 * Блок настройки для установки Content Negotiation плагина.
 */
@Suppress("InstanceOfCheckForException")
internal class ContentNegotiationConfigBlock(
    private val factory: HttpClientFactory
) : (ContentNegotiation.Config) -> Unit {

    override fun invoke(config: ContentNegotiation.Config) {
        config.json(json = factory.json)
    }
}
