/*
 * Source of a message's text, turned into a string only once a Context is supplied.
 */
package ru.brirolor.messenger

import android.content.Context

sealed class MessageResource {

    class Id(val resId:Int) : MessageResource() {
        override fun format(context: Context): String = context.getString(resId)
    }

    abstract fun format(context: Context):String

}
