/*
 * Client environment sent with each event: optional OS info, browser info and app version,
 * serialized under os, browser and appVersion. Equality and hashing rely on OsInfo and BrowserInfo
 * value equality.
 */
package ru.brirolor.kmetrika.network.model.appinfo

import com.google.gson.annotations.SerializedName

internal class AppInfo(
    @SerializedName("os")
    private val os: OsInfo?,
    @SerializedName("browser")
    private val browser: BrowserInfo?,
    @SerializedName("appVersion")
    private val appVersion: String?
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AppInfo -> false
            os != other.os -> false
            browser != other.browser -> false
            appVersion != other.appVersion -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // All three fields are nullable; Kotlin's Any?.hashCode() gives 0 for a null, so missing
        // parts hash without throwing.
        var result = os.hashCode()
        result = 31 * result + browser.hashCode()
        result = 31 * result + appVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppInfo(" +
                "os=$os, " +
                "browser=$browser, " +
                "appVersion=$appVersion)"
    }
}
