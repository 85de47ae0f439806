/*
 * Maps each feedback action to a new state and a list of effects, and does no side work itself.
 * Sending sets isLoading, and the later API result action clears it and emits snackbar, analytics
 * and close effects. Text changes are capped in length. A dislike switches the screen to message
 * entry with a fresh state.
 */
package ru.brirolor.extern.common.feedback.domain

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.messenger.presentation.IconColor
import ru.brirolor.extern.common.messenger.presentation.MessageDuration
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.store.Effect

internal class FeedbackReducer : BaseCoroutineReducer<FeedbackState, FeedbackAction>() {

    override fun reduce(
        state: FeedbackState,
        action: FeedbackAction
    ): Pair<FeedbackState, List<Effect>> {
        return when (action) {
            // The state is left unchanged; the only result is marking feedback as sent, so a store
            // review counts the same as a sent message.
            FeedbackAction.HandleAppStoreFeedbackSent -> {
                state to listOf(
                    FeedbackCoreEffect.SetFeedbackIsSent
                )
            }

            FeedbackAction.ClickLike -> {
                state to listOf(
                    FeedbackUiEffect.LaunchedEffect.SendAppStoreRareFeedback,
                    analyticsEffect(DefaultAnalyticsEvent.TrackFeedbackLike)
                )
            }

            FeedbackAction.SendFeedbackToApi -> {
                // isLoading stays true until a HandleResultFromApi action arrives, and the effect
                // carries the message as it stands at this moment.
                state.copy(isLoading = true) to listOf(
                    FeedbackCoreEffect.SendFeedbackToApi(state.message)
                )
            }

            is FeedbackAction.HandleResultFromApi -> {
                when (action.networkResult) {
                    is NetworkResult.Error -> {
                        // On error the message is kept and no close effect is emitted, so the user
                        // can send again.
                        state.copy(isLoading = false) to listOf(
                            FeedbackCoreEffect.ShowSnackbar(
                                messageState = MessageState.TextWithIcon(
                                    message = MessageState.TextContent.Resource(R.string.feedback_could_not_send),
                                    drawableRes = R.drawable.ic_circle_close,
                                    color = IconColor.Red
                                )
                            ),
                            analyticsEffect(DefaultAnalyticsEvent.TrackFeedbackFailed)
                        )
                    }

                    is NetworkResult.Success -> {
                        // Effects are listed in this order: mark as sent, analytics, the thank-you
                        // snackbar, then the close navigation.
                        state.copy(isLoading = false) to listOf(
                            FeedbackCoreEffect.SetFeedbackIsSent,
                            analyticsEffect(DefaultAnalyticsEvent.TrackFeedbackSent),
                            FeedbackCoreEffect.ShowSnackbar(
                                messageState = MessageState.TextWithIcon(
                                    message = MessageState.TextContent.Resource(R.string.feedback_thanks_for_rate),
                                    drawableRes = R.drawable.ic_thank,
                                    messageDuration = MessageDuration.Temporarily
                                )
                            ),
                            FeedbackUiEffect.Navigation.CloseFeedback
                        )
                    }
                }
            }

            is FeedbackAction.ChangeText -> {
                val maxCountSymbol = 2000
                // Text over the limit is rejected whole, not truncated. For example, pasting 2001
                // characters leaves the previous message unchanged, while exactly 2000 characters
                // is accepted.
                val message = if (action.text.length <= maxCountSymbol) {
                    state.copy(message = action.text)
                } else state

                message to emptyList()
            }

            // Unlike CloseFeedback, this resets the cold enter counter and tracks analytics, but
            // it emits no navigation effect of its own.
            FeedbackAction.CloseFeedbackWithResetCounter -> {
                state to listOf(
                    FeedbackCoreEffect.SetColdEnterCountToZero,
                    analyticsEffect(DefaultAnalyticsEvent.TrackFeedbackClose)
                )
            }

            FeedbackAction.ClickDislike -> {
                // A new state is built instead of copied, so any earlier message and loading flag
                // are dropped when switching to message entry.
                FeedbackState(
                    message = "",
                    isLoading = false,
                    type = FeedbackType.FeedbackMessage
                ) to listOf(
                    analyticsEffect(DefaultAnalyticsEvent.TrackFeedbackDislike)
                )
            }

            FeedbackAction.CloseFeedback -> {
                state to listOf(
                    FeedbackUiEffect.Navigation.CloseFeedback
                )
            }
        }
    }
}
