/*
 * Links a push "type" id to the notification source it implies.
 */
package ru.brirolor.extern.notification

enum class NotificationMessageType(val id: String, val source: NotificationMessageSource) {
    DocumentFlowStub("stub-do", NotificationMessageSource.DocumentFlowStub)
}
