/*
 * Builds a user agent string once, as package/version;android/release;manufacturer/model, from the
 * app's package info and Build fields.
 */
package ru.brirolor.network

import android.app.Application
import android.os.Build

class UserAgentProvider(application: Application) {
    val userAgent: String

    init {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        userAgent = getValueOrEmpty(packageInfo.packageName) + "/" +
                getValueOrEmpty(packageInfo.versionName) +
                ";android/" + getValueOrEmpty(Build.VERSION.RELEASE) +
                ";" + getValueOrEmpty(Build.MANUFACTURER) +
                "/" + getValueOrEmpty(Build.MODEL)
    }

    companion object {
        internal fun getValueOrEmpty(string: String?): String {
            // Null or "unknown" in any letter case becomes empty, so a null version name gives
            // "pkg/;android/..." rather than the text "null".
            return if (string == null || string.equals("unknown", ignoreCase = true)) {
                ""
            } else {
                string
            }
        }
    }

}
