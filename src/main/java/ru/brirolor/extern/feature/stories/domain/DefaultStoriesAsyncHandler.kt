/*
 * Runs the async side of the stories store by turning its effects into repository calls and
 * feeding the outcomes back. observeStoreEffects narrows the store's core effect stream to
 * StoriesAsyncEffect and sends each effect to a handler. Loading fetches congratulations for the
 * effect's date and passes the result back to the same store as a LoadedNewYearStory action.
 * Marking a story as viewed updates the repository first and only then publishes an event on the
 * stories bus.
 */
package ru.brirolor.extern.feature.stories.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ru.brirolor.extern.common.shared.repository.NewYearRepository
import ru.brirolor.extern.common.shared.rxBus.BaseRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.stories.StoriesRxBusActions
import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler
import ru.brirolor.extern.feature.stories.domain.store.StoriesCoreStore

internal class DefaultStoriesAsyncHandler(
    private val store: StoriesCoreStore,
    private val newYearRepository: NewYearRepository,
    private val storiesRxBus: BaseRxBus<StoriesRxBusActions>
) : StoriesAsyncHandler {

    override fun observeStoreEffects(): Flow<Unit> =
        store.observeCoreEffect()
            .filterIsInstance<StoriesAsyncEffect>()
            .mapEffects {
                when (it) {
                    is StoriesAsyncEffect.LoadNewYearStory -> handleLoadNewYearStory(it)
                    is StoriesAsyncEffect.SetNewYearStoryWasViewed -> handleSetStoryWasViewed(it)
                }
            }

    private suspend fun handleLoadNewYearStory(effect: StoriesAsyncEffect.LoadNewYearStory) {
        val result = newYearRepository.getNewYearCongratulationCoroutine(effect.date)
        // Success and error both go back to the reducer, which decides whether to show the story
        // or close the screen.
        store.proceed(StoriesAction.Requests.LoadedNewYearStory(result))
    }

    private suspend fun handleSetStoryWasViewed(effect: StoriesAsyncEffect.SetNewYearStoryWasViewed) {
        newYearRepository.setNewYearCongratulationWasViewedCoroutine(effect.date)
        // If the repository call above throws, this line is never reached, so no viewed event is
        // published.
        storiesRxBus.rxBusSubject.onNext(StoriesRxBusActions.NewYearStoryWasViewed)
    }
}
