/*
 * Every navigation request is a variant of this sealed hierarchy. Each value is both a
 * NavigationEvent and a store Action, and DefaultNavigationStore hands it to NavigationReducer.
 */
package ru.brirolor.extern.common.navigation.domain.store

import com.github.terrakok.cicerone.Screen
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent
import ru.brirolor.extern.common.shared.store.Action

sealed class DefaultNavigationAction : NavigationEvent, Action {
    /**
     * NavigateTo and NewRoot accept any Screen, while Replace, NewRootChain and ChangeTab accept
     * only fragment screens.
     */
    data class NavigateTo(val screen: Screen) : DefaultNavigationAction()
    data class Replace(val screen: ExternFragmentScreen) : DefaultNavigationAction()
    data class NewRoot(val screen: Screen) : DefaultNavigationAction()
    /**
     * The screens keep their list order, and an empty list is not rejected here.
     */
    data class NewRootChain(val screens: List<ExternFragmentScreen>) :
        DefaultNavigationAction()
    data class ChangeTab(val screen: ExternFragmentScreen) : DefaultNavigationAction()
    data class OpenActivity(val screen: ExternActivityScreen) : DefaultNavigationAction()
    /**
     * launchMode stays null when the caller gives none.
     */
    data class OpenChat(val launchMode: ScreensProvider.ChatLaunchMode? = null) :
        DefaultNavigationAction()
    /**
     * Requests without parameters are singletons, so equality is identity.
     */
    object OpenCabinet : DefaultNavigationAction()
    object OpenPinSetup : DefaultNavigationAction()
    object OpenPinChange : DefaultNavigationAction()
    object Back : DefaultNavigationAction()
    object CloseCurrentFlow : DefaultNavigationAction()
}
