/*
 * Gives navigation a new StoriesFragment on each create call. It assigns the StoriesArgs given at
 * construction before the fragment is returned.
 */
package ru.brirolor.extern.feature.stories.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.feature.stories.presentation.StoriesFragment

internal class StoriesFragmentCreator(
    private val args: StoriesArgs
) : Creator<FragmentFactory, Fragment> {
    override fun create(data: FragmentFactory): Fragment {
        return StoriesFragment().also {
            it.args = args
        }
    }
}
