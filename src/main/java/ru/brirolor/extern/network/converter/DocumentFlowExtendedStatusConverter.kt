/*
 * Gson adapter between DocumentFlowExtendedStatus and its key string. Serializing writes key;
 * deserializing looks the string up in enumMap.
 */
package ru.brirolor.extern.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowExtendedStatus

class DocumentFlowExtendedStatusConverter :
    JsonSerializer<DocumentFlowExtendedStatus>,
    JsonDeserializer<DocumentFlowExtendedStatus> {

    override fun serialize(src: DocumentFlowExtendedStatus?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DocumentFlowExtendedStatus? {
        // No fallback: a string missing from enumMap gives null, so fields of this type must
        // accept null for statuses this enum does not list.
        return json?.asString?.let { DocumentFlowExtendedStatus.enumMap[it] }
    }
}
