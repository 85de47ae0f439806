/*
 * Wraps a list of document-flow UI items in one value object.
 */
package ru.brirolor.extern.presentation.documentflowlist

data class DocumentFlowEntitiesList(
    val list: List<DocumentFlowListUiItems>
)
