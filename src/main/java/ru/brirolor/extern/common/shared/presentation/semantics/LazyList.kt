/*
 * Defines a semantics key and a helper for tagging a list item with its index.
 */
package ru.brirolor.extern.common.shared.presentation.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

internal val LazyListIndexSemanticKey = SemanticsPropertyKey<Int>("ListIndex")

var SemanticsPropertyReceiver.lazyListIndexKey by LazyListIndexSemanticKey

/**
 * Builds a fresh Modifier rather than extending one, so callers must combine it with their own
 * modifier chain.
 */
fun lazyListIndexSemantic(index: Int): Modifier {
    return Modifier.semantics { lazyListIndexKey = index }
}
