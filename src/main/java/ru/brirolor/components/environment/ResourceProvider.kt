/*
 * Thin wrapper over the Application's Resources, so callers can look up plain, formatted and
 * plural strings without holding a Context; each method passes its arguments straight to the
 * matching Resources call.
 */
package ru.brirolor.components.environment

import android.app.Application
import android.content.res.Resources

class ResourceProvider(application: Application) {

    val resources: Resources = application.resources

    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(resId, quantity, *formatArgs)

    fun getString(resId: Int): String =
        resources.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any?): String =
        resources.getString(resId, *formatArgs)
}
