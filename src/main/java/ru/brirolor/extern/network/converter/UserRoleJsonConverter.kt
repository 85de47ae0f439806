/*
 * Gson adapter writing UserRole as its key string and reading it back through enumMap. It is
 * internal, so only this module can register it.
 */
package ru.brirolor.extern.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.brirolor.extern.common.shared.repository.model.UserRole

internal class UserRoleJsonConverter :
    JsonSerializer<UserRole>,
    JsonDeserializer<UserRole> {

    override fun serialize(src: UserRole?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UserRole? {
        // Any string not in enumMap becomes UserRole.Unknown, so a string value never deserializes
        // to null.
        return json?.asString?.let { UserRole.enumMap[it] ?: UserRole.Unknown }
    }
}
