/*
 * Fragment screen type that clears the container by default, with a companion invoke that builds
 * an ExternFragmentScreenImpl from a fragment creator, an optional key and a clearContainer flag.
 */
package ru.brirolor.extern.common.navigation.cicerone.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

interface ExternFragmentScreen : FragmentScreen {
    /**
     * Any implementation that does not override this reports true; ExternFragmentScreenImpl
     * overrides it with its constructor value.
     */
    override val clearContainer: Boolean
        get() = true

    companion object {
        operator fun invoke(
            screenKey: String? = null,
            clearContainer: Boolean = true,
            fragmentCreator: Creator<FragmentFactory, Fragment>
        ): ExternFragmentScreenImpl {
            return ExternFragmentScreenImpl(
                fragmentCreator = fragmentCreator,
                screenKey = screenKey,
                clearContainer = clearContainer
            )
        }
    }
}
