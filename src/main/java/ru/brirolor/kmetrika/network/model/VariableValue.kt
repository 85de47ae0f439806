/*
 * A typed variable value: the string is paired with a VariableType and serialized under value and
 * type. MetrikaStoredEventMapper stores JSON text here, tagged VariableType.Json. Two values are
 * equal only when both string and type match.
 */
package ru.brirolor.kmetrika.network.model

import com.google.gson.annotations.SerializedName

internal class VariableValue(
    @SerializedName("value")
    private val value: String,
    @SerializedName("type")
    private val type: VariableType
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VariableValue -> false
            value != other.value -> false
            type != other.type -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "VariableValue(" +
                "value=$value, " +
                "type=$type)"
    }
}
