package ru.brirolor.cabinetcore.di

import kotlinx.serialization.json.Json

/**
 * Builds the SDK's Json with the settings of [JsonConfigBlock].
 */
internal object JsonFactory {

    fun create(): Json = Json { JsonConfigBlock.invoke(this) }
}
