/*
 * Declares the feedback screen's events: close, like, dislike, send and text change.
 */
package ru.brirolor.extern.presentation.feedback

interface FeedbackScreenComponent {

    fun feedbackClose()

    fun feedbackDislikeClick()

    fun feedbackLikeClick()

    fun feedbackSendClick()

    fun feedbackTextChange(text: String)

}
