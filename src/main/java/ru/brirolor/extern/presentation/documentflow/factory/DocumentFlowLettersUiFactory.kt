/*
 * Declares a class with an empty body; it has no members, state or behaviour.
 */
package ru.brirolor.extern.presentation.documentflow.factory

class DocumentFlowLettersUiFactory {

}
