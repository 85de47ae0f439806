/*
 * Operating system descriptor holding a version string passed in and a fixed name, serialized
 * under name and version.
 */
package ru.brirolor.kmetrika.network.model.appinfo

import com.google.gson.annotations.SerializedName

internal class OsInfo(
    @SerializedName("version")
    private val version: String
) {

    /**
     * name is set in the body rather than the constructor, so every instance built in Kotlin
     * carries Android and equality then depends on version.
     */
    @SerializedName("name")
    private val name: String = "Android"

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is OsInfo -> false
            name != other.name -> false
            version != other.version -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "OsInfo(" +
                "name=$name, " +
                "version=$version)"
    }
}
