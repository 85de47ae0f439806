/*
 * Holds the settings an update check needs: the application, environment, update source, handling
 * flow and the onUpdate action. At construction it reads the installed app's version code and
 * wraps the given preferences as UpdateStorage.
 */
package ru.brirolor.updater

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import ru.brirolor.preferences.IPreferences
import ru.brirolor.preferences.Preferences

/**
 * @param application экземпляр текущего [Application]
 * @param preferences интерфейс для сохранения данных
 * @param updateSource источник удаленной конфигурации
 * @param handleFlow способ обработки проверке обновлений
 */
class UpdateConfig(
    val application: Application,
    preferences: Preferences,
    val environment: UpdateEnvironment,
    val updateSource: UpdateSource = UpdateSource.Firebase,
    val handleFlow: UpdateHandleFlow = UpdateHandleFlow.Auto(),
    val onUpdate: (FragmentActivity) -> Unit,
    ) {
    /**
     * Read once from the package manager. API 33 and later need the PackageInfoFlags overload,
     * while older releases use the int-flag one. getLongVersionCode folds versionCodeMajor into
     * the high 32 bits.
     */
    val appVersion: Long = PackageInfoCompat.getLongVersionCode(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.PackageInfoFlags.of(0),
            )
        } else {
            @Suppress("DEPRECATION")
            application.packageManager.getPackageInfo(
                application.packageName,
                0
            )
        }
    )

    val storage: UpdateStorage = PreferencesStorage(preferences)

    private class PreferencesStorage(
        preferences: IPreferences,
    ) : UpdateStorage {

        private val preferences = preferences

        override fun getLong(key: String): Long {
            // An unset key reads as 0 rather than failing.
            return preferences.getLong(key, 0L)
        }

        override fun putLong(value: Long, key: String) {
            // Arguments go value first, then key, matching UpdateStorage.putLong.
            preferences.putLong(value, key)
        }
    }

}
