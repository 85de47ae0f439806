/*
 * Extends the core store with non-null STATE: a state property, a StateFlow of STATE, and a Flow
 * of UiEffect beside the inherited CoreEffect flow.
 */
package ru.brirolor.extern.common.shared.store.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.UiEffect

interface CoroutineStatefulStore<INPUT_ACTION : Action, STATE : Any> : CoroutineCoreStore<INPUT_ACTION> {

    override fun proceed(action: INPUT_ACTION)

    val state: STATE

    fun observeState(): StateFlow<STATE>

    fun observeUiEffect(): Flow<UiEffect>
}
