/*
 * Callable action that sends the create-new-key help analytics action to the given store each time
 * it is invoked, wherever a () -> Unit is expected.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.util

import ru.brirolor.extern.feature.documentflow.domain.DssAction
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore

internal class NewKeyHelpAction(
    private val store: DocumentFlowStore,
) : () -> Unit {

    override fun invoke() {
        store.proceed(DssAction.SendDssHelpCreateNewKeyAnalytics)
    }
}
