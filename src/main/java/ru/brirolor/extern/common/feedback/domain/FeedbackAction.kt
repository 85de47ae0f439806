/*
 * Actions the feedback store accepts: user input, closing variants, the send request and its
 * network outcome.
 */
package ru.brirolor.extern.common.feedback.domain

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.store.Action

internal sealed class FeedbackAction : Action {
    data class ChangeText(val text: String) : FeedbackAction()

    data object ClickLike : FeedbackAction()

    data object ClickDislike : FeedbackAction()

    data object CloseFeedback : FeedbackAction()

    data object CloseFeedbackWithResetCounter : FeedbackAction()

    data object HandleAppStoreFeedbackSent : FeedbackAction()

    data object SendFeedbackToApi : FeedbackAction()

    /**
     * Dispatched by the async handler once the send call completes, carrying its success or
     * failure.
     */
    data class HandleResultFromApi(
        val networkResult: NetworkResult<Unit>
    ) : FeedbackAction()
}
