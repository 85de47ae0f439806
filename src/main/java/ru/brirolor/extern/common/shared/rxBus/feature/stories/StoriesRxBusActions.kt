/*
 * Closed set of stories bus events, holding a single object event.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.stories

sealed class StoriesRxBusActions {

    /**
     * Новогодняя история просмотрена
     */
    object NewYearStoryWasViewed : StoriesRxBusActions()
}
