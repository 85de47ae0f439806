/*
 * Builds the feedback store by handing all state handling to DefaultCoroutineStore. It passes in
 * an initial-state factory, a saver registration, the reducer, and the analyticsStore and
 * navigationStore proceed functions. State survives recreation through the StateKeeper: the saver
 * writes a SavedState snapshot under the FeedbackState class name, and the factory consumes that
 * same key on the next creation.
 */
package ru.brirolor.extern.common.feedback.domain.store

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.feedback.FeedbackArgs
import ru.brirolor.extern.common.feedback.domain.FeedbackAction
import ru.brirolor.extern.common.feedback.domain.FeedbackReducer
import ru.brirolor.extern.common.feedback.domain.FeedbackState
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore

import timber.log.Timber

internal class DefaultFeedbackStore(
    feedbackReducer: FeedbackReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    stateKeeper: StateKeeper,
    feedbackArgs: FeedbackArgs,
) : FeedbackStore,
    FeedbackCoreStore,
    CoroutineStatefulStore<FeedbackAction, FeedbackState> by DefaultCoroutineStore(
        {
            /**
             * Saved fields take priority over feedbackArgs, so a restored type is kept even if the
             * args ask for another one. A fresh start is not loading and has an empty message.
             */
            val initialType = feedbackArgs.initialType
            // Restore the saved state if present, otherwise start from the requested type
            stateKeeper.consume(FeedbackState::class.java.name, FeedbackState.SavedState::class)
                ?.let { FeedbackState(it.isLoading, it.type, it.message) }
                ?.also { Timber.d("Restored state: $it") }
                ?: FeedbackState(false, initialType, "")
        },
        stateKeeper::registerSaver,
        feedbackReducer,
        analyticsStore::proceed,
        navigationStore::proceed,
        "DefaultFeedbackStore",
    )

/**
 * The key must match the one consumed in the initial-state factory, or the saved state is never
 * restored.
 */
private fun StateKeeper.registerSaver(state: StateFlow<FeedbackState>) {
    safeRegister(FeedbackState::class.java.name) {
        state.value.run {
            FeedbackState.SavedState(isLoading, type, message)
        }
    }
}
