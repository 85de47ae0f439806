/*
 * Shared singleton () -> Unit whose invoke does nothing, for callbacks with no effect.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.util

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
