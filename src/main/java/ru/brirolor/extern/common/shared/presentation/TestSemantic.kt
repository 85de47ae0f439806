package ru.brirolor.extern.common.shared.presentation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

// Semantics key that marks the index of a list item
private val ListIndex = SemanticsPropertyKey<Int>("ListIndex")
/**
 * Delegating to the key makes the assignment below write into the node's semantics.
 */
private var SemanticsPropertyReceiver.listIndex by ListIndex

/**
 * Tags a node with its list position so tests can match on ListIndex.
 */
fun Modifier.listIndex(index: Int) =
    semantics {
        listIndex = index
    }
