package ru.brirolor.extern.feature.account.domain

import ru.brirolor.extern.common.shared.store.Effect

/**
 * What one reduce step gives back: the next state and the effects it produces.
 */
typealias ReducerResult<STATE> = Pair<STATE, List<Effect>>
