/*
 * Exposes the stories store as a stateful coroutine store, with StoriesAction actions and
 * StoriesState state.
 */
package ru.brirolor.extern.feature.stories.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.feature.stories.domain.StoriesAction
import ru.brirolor.extern.feature.stories.domain.StoriesState

interface StoriesStore : CoroutineStatefulStore<StoriesAction, StoriesState>
