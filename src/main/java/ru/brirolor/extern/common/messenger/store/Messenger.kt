/*
 * Write side of the message store: queue a message or request hiding.
 */
package ru.brirolor.extern.common.messenger.store

interface Messenger<T> {
    fun showMessage(model: MessageModel<T>)
    fun hideMessage()
}
