/*
 * Declares the one-off UI effects of the document flow list; ShowFeedback is the only one.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class DocumentFlowListUiEffect : UiEffect {
    data object ShowFeedback : DocumentFlowListUiEffect()
}
