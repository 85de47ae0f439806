/*
 * Groups the store, navigation store and auth manager passed to DefaultStoriesComponent, which
 * uses the store and the user id.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.stories

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.feature.stories.domain.store.StoriesStore

class StoriesDependencies(
    val store: StoriesStore,
    val navigationStore: NavigationStore,
    val authManager: AuthManager
)
