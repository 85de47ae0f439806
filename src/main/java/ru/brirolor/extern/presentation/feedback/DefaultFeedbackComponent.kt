/*
 * Implements FeedbackScreenComponent by turning each screen event into a FeedbackAction handed to
 * GlobalStore.proceed. It keeps no state of its own.
 */
package ru.brirolor.extern.presentation.feedback

import ru.brirolor.extern.store.feedback.FeedbackAction
import ru.brirolor.extern.store.global.GlobalStore

class DefaultFeedbackComponent(val store: GlobalStore) : FeedbackScreenComponent {

    override fun feedbackClose() = store.proceed(FeedbackAction.CloseFeedback)

    override fun feedbackDislikeClick() = store.proceed(FeedbackAction.ClickDislike)

    /**
     * A like click maps to SendFeedbackToGooglePlay, not to a click action.
     */
    override fun feedbackLikeClick() = store.proceed(FeedbackAction.SendFeedbackToGooglePlay)

    override fun feedbackSendClick() = store.proceed(FeedbackAction.SendFeedbackToApi)

    override fun feedbackTextChange(text: String) = store.proceed(FeedbackAction.ChangeText(text))

}
