package ru.brirolor.extern.feature.account.navigation

import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreenImpl

/**
 * Screens of the account feature for navigation from other features.
 */
object AccountNavigation {

    fun accountsContainerScreen(): FlowFragmentScreen =
        FlowFragmentScreenImpl("AccountContainer", AccountContainerCreator())
}
