/*
 * Configures a kotlinx.serialization JsonBuilder to accept loose JSON rather than fail decoding.
 */
package ru.brirolor.cabinetcore.di

import kotlinx.serialization.json.JsonBuilder

/**
 * Блок настройки для JSON'а.
 */
@Suppress("InstanceOfCheckForException", "FunctionName")
internal object JsonConfigBlock : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        // A null or unknown enum value for a non-null property with a default takes that default.
        builder.coerceInputValues = true
    }
}
