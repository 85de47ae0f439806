/*
 * Fixes the stateful store's action type to Action and its state type to GlobalState.
 */
package ru.brirolor.extern.store.global

import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore

interface GlobalStore : CoroutineStatefulStore<Action, GlobalState>
