/*
 * Declares the app-wide store as a coroutine core store that accepts any Action.
 */
package ru.brirolor.extern.common.shared.store.global

import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore

interface GlobalCoreStore : CoroutineCoreStore<Action> {

}
