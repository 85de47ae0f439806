/*
 * Declares every action the feedback store accepts as one sealed hierarchy, so a `when` over
 * FeedbackAction can cover all cases without an else branch. Only three subclasses carry data: the
 * show decision, the network result and the typed text.
 */
package ru.brirolor.extern.store.feedback

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.store.Action

sealed class FeedbackAction : Action {
    // region reducer actions

    object IncreaseColdStartCount : FeedbackAction()
    object ShowFeedbackFromSettings : FeedbackAction()
    object ShowFeedbackFromDocumentFlowList : FeedbackAction()
    object HandleFeedbackSent : FeedbackAction()
    object SendFeedbackToGooglePlay : FeedbackAction()
    object ShowFeedbackEnterMessage : FeedbackAction()
    object ClickDislike : FeedbackAction()
    object CloseFeedback : FeedbackAction()
    /**
     * The flag is a decision already made before dispatch; this action only carries it.
     */
    data class CheckNeedShowFeedbackDialogFragment(val isNeedShow: Boolean) : FeedbackAction()

    // endregion

    // region async actions

    object SendFeedbackToApi : FeedbackAction()
    /**
     * The success value is Unit, so the result tells only whether the send worked, with no data
     * returned.
     */
    data class HandleResultFromApi(val networkResult: NetworkResult<Unit>) : FeedbackAction()

    // endregion

    // region views actions

    data class ChangeText(val text: String) : FeedbackAction()

    // endregion
}
