/*
 * Shorthands that wrap common requests in DefaultNavigationAction and pass them to
 * NavigationStore.proceed.
 */
package ru.brirolor.extern.common.navigation.domain.store

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen

fun NavigationStore.back() = proceed(DefaultNavigationAction.Back)
fun NavigationStore.newRoot(screen: ExternFragmentScreen) =
    proceed(DefaultNavigationAction.NewRoot(screen))

/**
 * The screens keep the order given, and passing none gives an empty chain.
 */
fun NavigationStore.newRootChain(vararg screens: ExternFragmentScreen) =
    proceed(DefaultNavigationAction.NewRootChain(screens.toList()))
