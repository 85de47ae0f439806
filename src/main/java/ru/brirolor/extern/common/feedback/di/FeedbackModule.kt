/*
 * Toothpick module that binds FeedbackApi to FeedbackApiProvider, so the scope gets one
 * FeedbackApi from the provider and reuses it.
 */
package ru.brirolor.extern.common.feedback.di

import ru.brirolor.extern.common.feedback.network.FeedbackApi
import ru.brirolor.extern.common.feedback.network.FeedbackApiProvider

import toothpick.config.Module
import toothpick.ktp.extension.bind

internal class FeedbackModule : Module() {

    init {
        bind<FeedbackApi>().toProvider(FeedbackApiProvider::class).providesSingleton()
    }
}
