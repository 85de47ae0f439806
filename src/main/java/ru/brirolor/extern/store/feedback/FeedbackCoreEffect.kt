package ru.brirolor.extern.store.feedback

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.store.CoreEffect

/**
 * The object effects carry no data. Only `SendFeedbackToApi` and `ShowSnackbar` carry payloads,
 * the message text and the snackbar state.
 */
sealed class FeedbackCoreEffect : CoreEffect {
    object IncreaseColdStart : FeedbackCoreEffect()
    object SetFeedbackIsSent : FeedbackCoreEffect()
    object SetColdEnterCountToZero : FeedbackCoreEffect()
    object CheckNeedShowFeedback : FeedbackCoreEffect()

    // region feedback

    data class SendFeedbackToApi(val feedbackMessage: String) : FeedbackCoreEffect()

    // endregion

    // region message

    data class ShowSnackbar(val messageState: MessageState) : FeedbackCoreEffect()

    // endregion
}
