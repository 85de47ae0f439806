/*
 * Reports a source as locked only when its map entry is true.
 */
package ru.brirolor.extern.notification

class NotificationMonitor {

    private val lockMap = mutableMapOf<NotificationMessageSource, Boolean>()

    fun isLocked(messageSource: NotificationMessageSource) =
        lockMap[messageSource] == true
}
