/*
 * Immutable holder for an error's title, message, action label and action callback.
 */
package ru.brirolor.extern.presentation.document

class DocumentError constructor(
    val title: String,
    val message: String,
    val action: String,
    val actionHandler: () -> Unit
)
