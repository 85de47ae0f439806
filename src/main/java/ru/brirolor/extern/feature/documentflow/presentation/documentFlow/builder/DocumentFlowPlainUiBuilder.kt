package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

/**
 * Has no dependencies or members.
 */
class DocumentFlowPlainUiBuilder {
}
