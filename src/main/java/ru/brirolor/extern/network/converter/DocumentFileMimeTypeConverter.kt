/*
 * Gson adapter between DocumentFileMimeType and its mimeType string. Serializing writes the
 * mimeType. Deserializing looks the string up in enumMap.
 */
package ru.brirolor.extern.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType

class DocumentFileMimeTypeConverter :
    JsonSerializer<DocumentFileMimeType>,
    JsonDeserializer<DocumentFileMimeType> {

    override fun serialize(src: DocumentFileMimeType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.mimeType)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DocumentFileMimeType? {
        // Any string that is not a key of enumMap falls back to Binary rather than null, so
        // callers always get a type for a string value.
        return json?.asString?.let { DocumentFileMimeType.enumMap[it] ?: DocumentFileMimeType.Binary }
    }
}
