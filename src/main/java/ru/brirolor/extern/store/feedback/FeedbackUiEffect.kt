/*
 * One-off UI effect for the feedback flow, asking the view to open a Google Play review.
 */
package ru.brirolor.extern.store.feedback

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class FeedbackUiEffect : UiEffect {
    object ShowGooglePlayReview : FeedbackUiEffect()
}
