/*
 * Exposes the stories store under its coroutine core-store contract for StoriesAction.
 */
package ru.brirolor.extern.feature.stories.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.feature.stories.domain.StoriesAction

interface StoriesCoreStore : CoroutineCoreStore<StoriesAction>
