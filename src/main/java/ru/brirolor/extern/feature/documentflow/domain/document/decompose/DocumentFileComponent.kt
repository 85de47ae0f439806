package ru.brirolor.extern.feature.documentflow.domain.document.decompose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.documentflow.presentation.document.DocumentFileScreenState

interface DocumentFileComponent : BaseScreenComponent {

    val state: StateFlow<DocumentFileScreenState>

    fun navigateBack()

    fun navigateSuitableApps()

    fun shareDocument()

    companion object {
        // Nothing writes to this MutableStateFlow, so state stays at initialValue, and all three
        // actions do nothing.
        fun empty(initialValue: DocumentFileScreenState): DocumentFileComponent = object : DocumentFileComponent {
            override val state: StateFlow<DocumentFileScreenState> = MutableStateFlow(initialValue)

            override fun navigateBack() = Unit
            override fun navigateSuitableApps() = Unit
            override fun shareDocument() = Unit
        }
    }
}
