/*
 * Gson adapter converting DocumentFlowType to its key string on output and back through enumMap on
 * input.
 */
package ru.brirolor.extern.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowType

class DocumentFlowTypeConverter :
    JsonSerializer<DocumentFlowType>,
    JsonDeserializer<DocumentFlowType> {

    override fun serialize(src: DocumentFlowType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DocumentFlowType? {
        // A string that enumMap lacks deserializes to null, not to a default value, so the field
        // receiving it must allow null.
        return json?.asString?.let { DocumentFlowType.enumMap[it] }
    }
}
