/*
 * Gson adapter writing ReceiptStatus as its key string and reading it back through an enumMap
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
import ru.brirolor.extern.common.shared.entity.ReceiptStatus

class ReceiptStatusConverter :
    JsonSerializer<ReceiptStatus>,
    JsonDeserializer<ReceiptStatus> {

    override fun serialize(src: ReceiptStatus?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.key)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ReceiptStatus? {
        // Strings not present in enumMap come back as null, with no default, so the receiving
        // field must accept null.
        return json?.asString?.let { ReceiptStatus.enumMap[it] }
    }
}
