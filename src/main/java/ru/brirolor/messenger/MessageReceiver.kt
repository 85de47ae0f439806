/*
 * Shows incoming messages inside the given activity. For a SnackbarMessage, the duration is mapped
 * to a Snackbar length and the text is resolved from resources with the activity as context. The
 * snackbar is then attached to the activity's content view.
 */
package ru.brirolor.messenger

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

open class MessageReceiver(val activity: Activity) : IMessageReceiver {

    override fun onMessageReceived(message: IMessage) {

        when(message){
            is ToastMessage -> throw NullPointerException()
            is SnackbarMessage -> {

                val duration = when(message.duration) {
                    MessageDuration.Default -> Snackbar.LENGTH_LONG
                    MessageDuration.Short ->  Snackbar.LENGTH_SHORT
                    MessageDuration.Long -> Snackbar.LENGTH_LONG
                }

                val text = message.resource.format(activity)

                // If the content view is not found, the snackbar is not shown and nothing is
                // reported.
                activity.findViewById<View>(android.R.id.content)?.let {
                    Snackbar.make(it, text, duration).show()
                }

            }


        }


    }

}
