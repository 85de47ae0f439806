/*
 * Groups the navigation collaborators that the stories container needs from outside its own scope.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

class StoriesContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore
)
