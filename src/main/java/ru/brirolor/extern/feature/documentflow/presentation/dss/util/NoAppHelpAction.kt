/*
 * Callable action that sends the no-app help analytics action to the given store on every invoke,
 * usable wherever a () -> Unit callback is expected.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.util

import ru.brirolor.extern.feature.documentflow.domain.DssAction
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore

internal class NoAppHelpAction(
    private val store: DocumentFlowStore,
) : () -> Unit {

    override fun invoke() {
        store.proceed(DssAction.SendDssHelpNoAppAnalytics)
    }
}
