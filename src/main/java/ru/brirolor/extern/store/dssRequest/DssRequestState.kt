/*
 * Immutable screen state for the request; it holds only a loading flag.
 */
package ru.brirolor.extern.store.dssRequest

data class DssRequestState(val isLoading: Boolean)
