/*
 * Supplies a NotificationManagerCompat built from the Application on every get() call.
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import javax.inject.Provider

internal class NotificationManagerCompatProvider(
    private val application: Application
) : Provider<NotificationManagerCompat> {

    override fun get(): NotificationManagerCompat {
        return NotificationManagerCompat.from(application)
    }
}
