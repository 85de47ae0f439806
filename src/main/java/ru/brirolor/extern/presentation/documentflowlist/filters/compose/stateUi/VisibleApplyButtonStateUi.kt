/*
 * What a shown apply button displays: a loading state, a no-documents state, or a document count.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi

sealed class VisibleApplyButtonStateUi {

    object LoadingState : VisibleApplyButtonStateUi()

    object NoDocumentsState : VisibleApplyButtonStateUi()

    data class ShowCountState(val count: Int) : VisibleApplyButtonStateUi()
}
