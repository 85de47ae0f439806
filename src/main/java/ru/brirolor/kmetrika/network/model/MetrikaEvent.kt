/*
 * Network payload for one event: an id plus optional time, path, variables map, session and app
 * info, serialized by Gson with appInfo written under the key appContext. equals compares every
 * field through the nested types' own equals. hashCode combines the same fields in the same order,
 * so equal events hash alike.
 */
package ru.brirolor.kmetrika.network.model

import com.google.gson.annotations.SerializedName

import ru.brirolor.kmetrika.network.model.appinfo.AppInfo
import ru.brirolor.kmetrika.network.model.session.EventSession

internal class MetrikaEvent(
    @SerializedName("id")
    private val id: String,
    @SerializedName("time")
    private val time: EventTime?,
    @SerializedName("path")
    private val path: EventPath?,
    @SerializedName("variables")
    private val variables: Map<String, VariableValue>?,
    @SerializedName("session")
    private val session: EventSession?,
    @SerializedName("appContext")
    private val appInfo: AppInfo?
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MetrikaEvent -> false
            id != other.id -> false
            time != other.time -> false
            path != other.path -> false
            variables != other.variables -> false
            session != other.session -> false
            appInfo != other.appInfo -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Only id is non-null; each nullable field adds 0 when absent, e.g. an event with only an
        // id hashes to 31^5 times id.hashCode(), wrapping on Int overflow.
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (variables?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MetrikaEvent(" +
                "id=$id, " +
                "time=$time, " +
                "path=$path, " +
                "variables=$variables, " +
                "session=$session, " +
                "appInfo=$appInfo)"
    }
}
