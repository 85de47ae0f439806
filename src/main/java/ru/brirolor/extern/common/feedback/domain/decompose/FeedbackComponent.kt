/*
 * Defines the feedback screen's contract with its UI: a state flow and a launched-effect flow to
 * observe, plus one call per user event or app store review outcome, each meant to trigger a store
 * action.
 */
package ru.brirolor.extern.common.feedback.domain.decompose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.feedback.domain.FeedbackState
import ru.brirolor.extern.common.feedback.domain.FeedbackUiEffect

interface FeedbackComponent : BaseScreenComponent {

    val state: StateFlow<FeedbackState>
    val launchedEffectFlow: Flow<FeedbackUiEffect.LaunchedEffect>

    fun feedbackTextChange(text: String)
    fun feedbackLikeClick()
    fun feedbackSendClick()
    fun feedbackDislikeClick()
    fun feedbackClose()

    fun appStoreFeedbackSent()
    fun appStoreFeedbackSentFailure()
}
