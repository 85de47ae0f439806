package ru.brirolor.extern.common.feedback.domain

/**
 * Which feedback view is shown: the rating question or the message form.
 */
enum class FeedbackType {
    Rate,
    FeedbackMessage
}
