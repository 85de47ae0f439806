/*
 * The kinds of notification. NotificationFactory chooses a NotificationMessage subclass from
 * these.
 */
package ru.brirolor.extern.notification

enum class NotificationMessageSource {
    Chat,
    DocumentFlow,
    DocumentSfrStub,
    DocumentFlowStub
}
