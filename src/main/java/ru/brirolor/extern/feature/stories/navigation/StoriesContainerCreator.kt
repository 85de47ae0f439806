/*
 * Builds a StoriesContainer for navigation. Each create call makes a new instance and hands it the
 * StoriesArgs captured when this creator was constructed.
 */
package ru.brirolor.extern.feature.stories.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.feature.stories.presentation.flow.StoriesContainer

internal class StoriesContainerCreator(
    private val args: StoriesArgs
) : Creator<FragmentFactory, Fragment> {
    override fun create(data: FragmentFactory): Fragment {
        return StoriesContainer().also {
            it.args = args
        }
    }
}
