/*
 * A store contract for coroutines: typed actions go in through proceed, and CoreEffect values come
 * out as a Flow.
 */
package ru.brirolor.extern.common.shared.store.coroutines

import kotlinx.coroutines.flow.Flow
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.CoreStore

interface CoroutineCoreStore<INPUT_ACTION : Action> : CoreStore {

    fun proceed(action: INPUT_ACTION)

    fun observeCoreEffect(): Flow<CoreEffect>
}
