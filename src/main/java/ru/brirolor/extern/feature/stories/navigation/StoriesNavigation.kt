/*
 * Creates the stories fragment screen under the name StoriesFragment, handing the stories
 * arguments to StoriesFragmentCreator.
 */
package ru.brirolor.extern.feature.stories.navigation

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs

/**
 * Screens of the stories flow.
 */
internal object StoriesNavigation {

    fun storiesScreen(args: StoriesArgs): ExternFragmentScreen =
        ExternFragmentScreen("StoriesFragment", fragmentCreator = StoriesFragmentCreator(args))
}
