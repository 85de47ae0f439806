/*
 * Declares a class with no body or constructor parameters; it holds no state or behaviour.
 */
package ru.brirolor.extern.presentation.documentflow.factory

class DocumentFlowPlainUiFactory
