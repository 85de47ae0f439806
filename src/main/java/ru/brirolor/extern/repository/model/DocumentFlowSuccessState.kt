/*
 * Four flow outcome levels, Failed to Successful, with no key strings.
 */
package ru.brirolor.extern.repository.model

enum class DocumentFlowSuccessState {
    Failed,
    Neutral,
    Warning,
    Successful
}
