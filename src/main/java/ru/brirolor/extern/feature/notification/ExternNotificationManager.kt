/*
 * Contract to post a NotificationMessage or cancel all.
 */
package ru.brirolor.extern.feature.notification

interface ExternNotificationManager {

    fun notify(message: NotificationMessage)

    fun cancelAll()
}
