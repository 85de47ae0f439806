/*
 * Holds one reference item's title, content and a caller-supplied observable expanded flag.
 */
package ru.brirolor.extern.presentation.dss

import androidx.databinding.ObservableBoolean

class DssCryptoReferenceItemViewModel(title: String, content: CharSequence, isExpanded: ObservableBoolean) {
    val title = title
    val content = content
    val isExpanded = isExpanded
}
