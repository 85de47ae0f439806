/*
 * Maps each stories action and the current state to a new state plus a list of effects for the
 * store to run. Init switches to Loading and requests the New Year story along with an analytics
 * event. The loaded result either completes the state with the first congratulation and marks it
 * viewed, or navigates back. Close and send-congratulations clicks leave the state unchanged and
 * emit only navigation and analytics effects.
 */
package ru.brirolor.extern.feature.stories.domain

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.base.ILCE

class StoriesReducer(
    private val screensProvider: ScreensProvider
) : BaseCoroutineReducer<StoriesState, StoriesAction>() {

    override fun reduce(
        state: StoriesState,
        action: StoriesAction
    ): Pair<StoriesState, List<CoreEffect>> =
        when (action) {
            StoriesAction.Input.OnCloseClick ->
                Pair(state, listOf(navigationEffect(DefaultNavigationAction.Back)))
            is StoriesAction.Init ->
                when (action.feature) {
                    is StoriesArgs.Feature.NewYear -> Pair(
                        StoriesState(ILCE.Loading()),
                        listOf(StoriesAsyncEffect.LoadNewYearStory(date = action.feature.date),
                            analyticsEffect(DefaultAnalyticsEvent.TrackNewYearCongratulationScreenOpen))
                    )
                }
            is StoriesAction.Requests.LoadedNewYearStory ->
                when (val result = action.result) {
                    is NetworkResult.Error -> Pair(state, listOf(navigationEffect(DefaultNavigationAction.Back)))
                    is NetworkResult.Success ->
                        result.data.firstOrNull()?.let {
                            Pair(
                                StoriesState(ILCE.Complete(it)),
                                listOf(StoriesAsyncEffect.SetNewYearStoryWasViewed(it.date))
                            )
                        } ?: Pair(state, listOf(navigationEffect(DefaultNavigationAction.Back)))
                }
            is StoriesAction.Input.OnSendCongratulationsClick -> Pair(
                state,
                listOf(
                    navigationEffect(DefaultNavigationAction.NavigateTo(screensProvider.webView("$CONGRATULATIONS_TEXT_FORM_URL#user=${action.portalUserId}"))),
                    analyticsEffect(DefaultAnalyticsEvent.TrackNewYearSendCongratulationClick),
                )
            )
        }

    companion object {
        private const val CONGRATULATIONS_TEXT_FORM_URL = "https://congratulations-form.example/to/FORM_ID"
    }
}
