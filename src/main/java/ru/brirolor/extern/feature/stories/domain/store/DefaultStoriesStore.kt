/*
 * Defines the stories store by delegating to DefaultCoroutineStore, which receives the reducer and
 * the analytics and navigation effect handlers. Its state is restored from, and saved into, a
 * StateKeeper under a single key, the StoriesState class name. Restoring turns a saved
 * congratulation into ILCE.Complete; a missing congratulation gives ILCE.Init. Saving stores only
 * newYearCongratulation, converted through saveStateOrNull.
 */
package ru.brirolor.extern.feature.stories.domain.store

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.saveStateOrNull
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.feature.stories.domain.StoriesAction
import ru.brirolor.extern.feature.stories.domain.StoriesReducer
import ru.brirolor.extern.feature.stories.domain.StoriesState

import timber.log.Timber

/**
 * Implements both store interfaces, which lets the container bind one instance under each of them.
 */
class DefaultStoriesStore(
    storiesReducer: StoriesReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    stateKeeper: StateKeeper
) : StoriesStore,
    StoriesCoreStore,
    CoroutineStatefulStore<StoriesAction, StoriesState> by DefaultCoroutineStore(
        restoreState = stateKeeper::getSavedStateOrDefault,
        registryStateSaver = stateKeeper::registerSaver,
        reducer = storiesReducer,
        analyticsEffectProceed = analyticsStore::proceed,
        navigationEffectProceed = navigationStore::proceed,
        parentStoreName = "DefaultStoriesStore"
    )

// Restores the saved state if there is one, otherwise starts from scratch
private fun StateKeeper.getSavedStateOrDefault(): StoriesState =
    consume(StoriesState::class.java.name, StoriesState.SavedState::class)
        ?.let { saved ->
            StoriesState(saved.newYearCongratulation?.let { ILCE.Complete(it) } ?: ILCE.Init())
        }
        ?.also { Timber.d("Restored state: $it") }
        ?: StoriesState(ILCE.Init())

/**
 * The saver reads state.value only when it is invoked, so it records the latest state at save time
 * rather than the state at registration.
 */
private fun StateKeeper.registerSaver(state: StateFlow<StoriesState>) {
    // Uses the same key that getSavedStateOrDefault consumes, so each save is paired with the next
    // restore.
    safeRegister(StoriesState::class.java.name) {
        state.value.run {
            StoriesState.SavedState(newYearCongratulation.saveStateOrNull())
        }
    }
}
