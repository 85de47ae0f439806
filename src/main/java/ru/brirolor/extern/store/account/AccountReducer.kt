/*
 * Turns the choice of an account id into a new global state plus one effect that carries the id.
 */
package ru.brirolor.extern.store.account

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.store.global.GlobalState

class AccountReducer() : BaseReducer() {

    fun setAccountId(
        accountId: String,
    ): Pair<GlobalState, List<Effect>> {
        // The state is built from GlobalState.default(), not from a passed-in state, so every
        // field besides accountState holds whatever that default supplies.
        val currentState = GlobalState.default()
        val state = currentState.copy(
            accountState = AccountState(
                loadingState = ILCE.Init(),
                isRefreshing = false,
            ),
        )

        // The new id goes out unchanged in a single SetNewAccountId effect.
        val effects = listOf(
            AccountCoreEffect.SetNewAccountId(
                accountId = accountId,
            ),
        )

        return state to effects
    }
}
