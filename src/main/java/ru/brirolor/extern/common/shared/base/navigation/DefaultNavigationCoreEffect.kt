/*
 * Declares the only concrete navigation effect, holding a list of navigation events.
 */
package ru.brirolor.extern.common.shared.base.navigation

sealed class DefaultNavigationCoreEffect : NavigationCoreEffect {
    data class SendNavigationEvents(override val events: List<NavigationEvent>) : DefaultNavigationCoreEffect()
}
