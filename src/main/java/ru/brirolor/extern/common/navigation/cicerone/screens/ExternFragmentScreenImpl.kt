/*
 * Fragment screen that creates its Fragment through the supplied creator with the given
 * FragmentFactory, and compares screens by key.
 */
package ru.brirolor.extern.common.navigation.cicerone.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator

class ExternFragmentScreenImpl(
    private val fragmentCreator: Creator<FragmentFactory, Fragment>,
    screenKey: String?,
    override val clearContainer: Boolean
) : ExternFragmentScreen {

    /**
     * Without a key, the creator's class name is used, so two keyless screens from one creator
     * class compare equal.
     */
    override val screenKey: String = screenKey ?: fragmentCreator.javaClass.name

    override fun createFragment(factory: FragmentFactory): Fragment {
        return fragmentCreator.create(factory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a FlowFragmentScreenImpl with the same key is not
        // equal to this one.
        if (javaClass != other?.javaClass) return false
        return screenKey == (other as? Screen)?.screenKey
    }

    override fun toString(): String {
        return screenKey
    }
}
