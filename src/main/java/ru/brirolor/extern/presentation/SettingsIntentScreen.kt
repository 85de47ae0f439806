/*
 * Builds an implicit intent that opens the device's system settings screen; the context parameter
 * is not read.
 */
package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.github.terrakok.cicerone.androidx.Creator

internal class SettingsIntentScreen : Creator<Context, Intent> {
    override fun create(data: Context): Intent {
        return Intent(Settings.ACTION_SETTINGS)
    }

}
