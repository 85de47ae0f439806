/*
 * Gson adapter writing SickListStatus as its key string and reading it back through an enumMap
 * lookup.
 */
package ru.brirolor.extern.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.brirolor.extern.common.shared.entity.SickListStatus

class SickListStatusConverter :
    JsonSerializer<SickListStatus>,
    JsonDeserializer<SickListStatus> {

    override fun serialize(src: SickListStatus?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SickListStatus? {
        // A string missing from enumMap deserializes to null, with no default, so the field
        // receiving it must accept null.
        return json?.asString?.let { SickListStatus.enumMap[it] }
    }
}
