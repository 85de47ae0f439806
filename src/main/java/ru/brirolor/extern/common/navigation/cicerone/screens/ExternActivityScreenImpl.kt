/*
 * Activity screen that builds its Intent through the supplied creator when navigation runs, and
 * uses a string key for both equality and toString.
 */
package ru.brirolor.extern.common.navigation.cicerone.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator

class ExternActivityScreenImpl(
    override val startActivityOptions: Bundle? = null,
    private val intentCreator: Creator<Context, Intent>,
    screenKey: String?,
) : ExternActivityScreen {

    /**
     * A null key falls back to the creator's class name, so two keyless screens from the same
     * creator class get the same key.
     */
    override val screenKey: String = screenKey ?: intentCreator.javaClass.name

    override fun createIntent(context: Context): Intent {
        return intentCreator.create(context)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so another Screen type with an equal key is
        // never equal.
        if (javaClass != other?.javaClass) return false
        return screenKey == (other as? Screen)?.screenKey
    }

    override fun toString(): String {
        return screenKey
    }
}
