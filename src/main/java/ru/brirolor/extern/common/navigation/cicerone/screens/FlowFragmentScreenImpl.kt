/*
 * Flow screen built from a fragment creator, with a key that falls back to the creator's class
 * name and a container that is always cleared.
 */
package ru.brirolor.extern.common.navigation.cicerone.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator

class FlowFragmentScreenImpl(
    screenKey: String?,
    private val fragmentCreator: Creator<FragmentFactory, Fragment>
) : FlowFragmentScreen {

    override val screenKey: String = screenKey ?: fragmentCreator.javaClass.name

    override fun createFragment(factory: FragmentFactory): Fragment {
        return fragmentCreator.create(factory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another FlowFragmentScreenImpl can be equal; an ExternFragmentScreenImpl with the
        // same key is not.
        if (javaClass != other?.javaClass) return false
        return screenKey == (other as? Screen)?.screenKey
    }

    override val clearContainer: Boolean
        get() = true

    override fun toString(): String {
        return screenKey
    }

}
