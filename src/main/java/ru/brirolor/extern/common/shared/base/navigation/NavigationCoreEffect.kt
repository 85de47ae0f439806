/*
 * Marks a core effect that carries a list of navigation events.
 */
package ru.brirolor.extern.common.shared.base.navigation

import ru.brirolor.extern.common.shared.store.CoreEffect

interface NavigationCoreEffect : CoreEffect {
    val events: List<NavigationEvent>
}
