/*
 * Builds snackbar messages from string resource ids and delivers them through the dispatcher,
 * checking its receiver anew on every call.
 */
package ru.brirolor.messenger

open class Messenger (val dispatcher: MessageDispatcher){

    /**
     * Duration is left at Default, which is shown as long.
     */
    fun showSnackbar(resId:Int){
        val message = SnackbarMessage(MessageResource.Id(resId))
        // Messages are buffered until a receiver is attached
        val receiver = this.dispatcher.receiver
        if (receiver == null) {
            this.dispatcher.messageBuffer.add(message)
        } else {
            receiver.onMessageReceived(message)
        }
    }

}
