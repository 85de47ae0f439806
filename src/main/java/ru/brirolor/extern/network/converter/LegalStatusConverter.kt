/*
 * Gson adapter writing LegalStatus as its key string and reading it back through an enumMap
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
import ru.brirolor.extern.common.shared.repository.model.LegalStatus

class LegalStatusConverter :
    JsonSerializer<LegalStatus>,
    JsonDeserializer<LegalStatus> {

    override fun serialize(src: LegalStatus?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LegalStatus? {
        // A string absent from enumMap yields null, with no default value, so the receiving field
        // must accept null.
        return json?.asString?.let { LegalStatus.enumMap[it] }
    }
}
