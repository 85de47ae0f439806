/*
 * Lists the non-UI effects that the feedback reducer emits: sending the message, resetting the
 * cold enter count, showing a snackbar and marking feedback as sent.
 */
package ru.brirolor.extern.common.feedback.domain

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class FeedbackCoreEffect: CoreEffect {
    data class SendFeedbackToApi(val feedbackMessage: String) : FeedbackCoreEffect()
    data object SetColdEnterCountToZero : FeedbackCoreEffect()
    data class ShowSnackbar(val messageState: MessageState.TextWithIcon) : FeedbackCoreEffect()
    data object SetFeedbackIsSent : FeedbackCoreEffect()
}
