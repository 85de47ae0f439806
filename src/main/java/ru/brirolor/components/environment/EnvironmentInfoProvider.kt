/*
 * Reads the app's own PackageInfo and creates a DeviceIdProvider, both once in the constructor
 * from the Application; a static helper maps a missing or "unknown" source to a fixed constant.
 */
package ru.brirolor.components.environment

import android.Manifest
import android.app.Application
import android.content.pm.PackageInfo
import androidx.annotation.RequiresPermission

class EnvironmentInfoProvider
@RequiresPermission(value = Manifest.permission.READ_PHONE_STATE)
constructor(context: Application) {

    companion object {

        private const val ACTUAL_VALUE_IF_SOURCE_IS_UNKNOWN = ""

        @JvmStatic
        fun getSourceActualValue(source: String?): String =
            if (source == null || source.equals("unknown", ignoreCase = true)) ACTUAL_VALUE_IF_SOURCE_IS_UNKNOWN else source
    }

    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val deviceIdProvider: DeviceIdProvider = DeviceIdProvider(context)
}
