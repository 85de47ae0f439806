/*
 * Bundles the flow navigation handler and navigation store that the account container component
 * receives through its constructor.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accountsContainer

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

internal class AccountContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
)
