/*
 * Holds one public, insertion-ordered map of arbitrary keys and values.
 */
package ru.brirolor.extern.feature.notification

import java.util.LinkedHashMap

class NotificationMonitor {

    val lockMap = LinkedHashMap<Any, Any>()
}
