package ru.brirolor.extern.common.navigation.domain

import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

/**
 * Adds nothing to BaseReducer. It only fixes the state type to NavigationState and the action type
 * to DefaultNavigationAction.
 */
class NavigationReducer : BaseReducer<NavigationState, DefaultNavigationAction>()
