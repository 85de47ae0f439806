/*
 * Holds reducer functions for the feedback slice of GlobalState. Each returns the new state paired
 * with the effects to run. showFeedbackMessage opens the message form as visible, not loading and
 * empty, and requests no effects.
 */
package ru.brirolor.extern.store.feedback

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.store.global.GlobalState

class FeedbackReducer : BaseReducer() {
    fun showFeedbackMessage(state: GlobalState): Pair<GlobalState, List<Effect>> {
        // Builds a new FeedbackState instead of copying the old one, so earlier typed text and
        // loading flag are discarded.
        val newState = state.copy(
            feedbackState = FeedbackState(
                isLoading = false,
                type = FeedbackState.Type.FeedbackMessage,
                message = "",
                isVisible = true
            )
        )

        return newState to listOf()
    }
}
