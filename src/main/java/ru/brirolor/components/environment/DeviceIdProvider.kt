package ru.brirolor.components.environment

import android.app.Application
import android.content.Context
import android.os.Build
import java.util.UUID

/**
 * Keeps the device id that the push subscription sends; it outlives the process.
 */
class DeviceIdProvider(val context: Application) {

    private val preferences = context.getSharedPreferences("ru_brirolor_components_device", Context.MODE_PRIVATE)

    var deviceId: UUID?
        get() = preferences.getString(DEVICE_ID, null)?.let(UUID::fromString)
        set(value) {
            preferences.edit().putString(DEVICE_ID, value?.toString()).apply()
        }

    companion object {

        private const val DEVICE_ID = "device_id"

        /**
         * Built from the build's fields alone, so it is the same on every call on one device.
         */
        @JvmStatic
        fun getDeviceShortId(): String =
            "35" + listOf(Build.BOARD, Build.BRAND, Build.DEVICE, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT)
                .joinToString("") { ((it?.length ?: 0) % 10).toString() }
    }
}
