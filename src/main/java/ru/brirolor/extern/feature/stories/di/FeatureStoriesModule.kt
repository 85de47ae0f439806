/*
 * Binds StoriesAsyncHandler to DefaultStoriesAsyncHandler in Toothpick, so anything injected with
 * the handler interface receives the default implementation.
 */
package ru.brirolor.extern.feature.stories.di

import ru.brirolor.extern.feature.stories.domain.DefaultStoriesAsyncHandler
import ru.brirolor.extern.feature.stories.domain.StoriesAsyncHandler
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

class FeatureStoriesModule : Module() {
    init {
        CanBeNamed(bind(StoriesAsyncHandler::class.java)).toClass(DefaultStoriesAsyncHandler::class)
    }
}
