/*
 * Runs the side effects that the feedback store emits, and reports their outcomes back to the same
 * store as actions. observeStoreEffects keeps only FeedbackCoreEffect values from the store's
 * effect flow and hands each one to mapEffects. Depending on the effect, it sends the feedback
 * over the network, writes a preference, or shows a snackbar. Any other effect subtype does
 * nothing.
 */
package ru.brirolor.extern.common.feedback.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.feedback.domain.store.FeedbackCoreStore
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult

internal class DefaultFeedbackAsyncHandler(
    private val store: FeedbackCoreStore,
    private val feedbackRepository: FeedbackRepository,
    private val sessionRepository: SessionRepository,
    private val messenger: Messenger<MessageState>,
) : FeedbackAsyncHandler {

    private suspend fun sendFeedbackToApi(
        api: FeedbackCoreEffect.SendFeedbackToApi
    ) {
        // The account id is read again on every send, so a session change between sends is picked
        // up.
        val accountId = sessionRepository.getAccountId()
        val feedbackMessage = api.feedbackMessage
        val feedbackRequest = feedbackRepository.feedbackApiBuilder.createFeedbackRequest(
            feedbackMessage = feedbackMessage
        )
        // The Rx request is converted to a NetworkResult, subscribed on the IO scheduler and
        // awaited, so this coroutine suspends until the request finishes; the result is then
        // dispatched as HandleResultFromApi.
        val result = feedbackRepository
            .feedbackApi
            .sendFeedback(accountId, feedbackRequest)
            .toNetworkResult()
            .subscribeOnIo()
            .await()
        store.proceed(FeedbackAction.HandleResultFromApi(result))
    }

    override fun observeStoreEffects(): Flow<Unit> = store.observeCoreEffect()
        .filterIsInstance<FeedbackCoreEffect>()
        .mapEffects { effect ->
            when (effect) {
                is FeedbackCoreEffect.SendFeedbackToApi ->
                    sendFeedbackToApi(effect)
                // Resets the counter stored under "feedback_enter_count" to 0 before dispatching
                // CloseFeedback, so the close happens after the reset has been written.
                FeedbackCoreEffect.SetColdEnterCountToZero -> {
                    feedbackRepository.preferences
                        .putInt(0, "feedback_enter_count")
                    store.proceed(FeedbackAction.CloseFeedback)
                }
                // Stores "feedback_sent" as true, then dispatches CloseFeedback, in the same order
                // as the counter reset.
                FeedbackCoreEffect.SetFeedbackIsSent -> {
                    feedbackRepository.preferences
                        .putBoolean("feedback_sent", true)
                    store.proceed(FeedbackAction.CloseFeedback)
                }
                is FeedbackCoreEffect.ShowSnackbar -> {
                    // The MessageState is converted to a message model before it reaches the
                    // messenger.
                    messenger.showMessage(effect.messageState.toMessageModel())
                }
                else -> Unit
            }
        }
}
