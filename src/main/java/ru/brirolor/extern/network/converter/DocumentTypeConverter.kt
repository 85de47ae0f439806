/*
 * Gson adapter writing DocumentType as its key string and reading it back through enumMap.
 */
package ru.brirolor.extern.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.brirolor.extern.common.shared.repository.model.DocumentType

class DocumentTypeConverter :
    JsonSerializer<DocumentType>,
    JsonDeserializer<DocumentType> {

    override fun serialize(src: DocumentType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DocumentType? {
        // Unmatched strings give null, since enumMap lookup has no fallback here, so the receiving
        // field must tolerate null.
        return json?.asString?.let { DocumentType.enumMap[it] }
    }
}
