/*
 * Holds a message's key-value data with its body and title text; the secondary constructor takes
 * the body first.
 */
package ru.brirolor.extern.common.shared.entity.notification

data class RemoteMessageData(
    val dataMap: Map<String, String>,
    val notificationBody: String,
    val notificationTitle: String
) {
    constructor(notificationBody: String, dataMap: Map<String, String>, notificationTitle: String) :
        this(dataMap, notificationBody, notificationTitle)
}
