/*
 * Maps a state and an action to the next state plus a list of effects.
 */
package ru.brirolor.extern.common.shared.base.reducer

import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.Effect

interface Reducer<STATE, INPUT_ACTION : Action> {
    fun reduce(state: STATE, action: INPUT_ACTION): Pair<STATE, List<Effect>>
}
