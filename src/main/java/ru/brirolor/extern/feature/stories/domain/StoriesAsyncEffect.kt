/*
 * Lists the two asynchronous jobs of the stories feature, each bound to a LocalDate: loading the
 * New Year story and recording it as viewed.
 */
package ru.brirolor.extern.feature.stories.domain

import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.store.CoreEffect

/**
 * Work the stories reducer hands to DefaultStoriesAsyncHandler.
 */
sealed class StoriesAsyncEffect : CoreEffect {
    data class LoadNewYearStory(val date: LocalDate) : StoriesAsyncEffect()
    data class SetNewYearStoryWasViewed(val date: LocalDate) : StoriesAsyncEffect()
}
