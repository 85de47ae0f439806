package ru.brirolor.extern.common.navigation.domain

import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

/**
 * Adds nothing to BaseReducer: navigation actions go out as navigation effects.
 */
class NavigationReducer : BaseReducer()
