/*
 * Accepts navigation input either as a ready effect or as an action to be reduced.
 */
package ru.brirolor.extern.common.navigation.domain.store

import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect

interface NavigationStore {
    fun proceed(effect: NavigationCoreEffect)
    fun proceed(action: DefaultNavigationAction)
}
