/*
 * Groups UI-only feedback effects into a launched-effect kind and a navigation kind, both sealed,
 * so handlers can match them exhaustively.
 */
package ru.brirolor.extern.common.feedback.domain

import ru.brirolor.extern.common.shared.store.UiEffect

sealed interface FeedbackUiEffect {
    sealed interface LaunchedEffect : UiEffect {
        data object SendAppStoreRareFeedback : LaunchedEffect
    }

    sealed interface Navigation : UiEffect {
        data object CloseFeedback : Navigation
    }
}
