/*
 * Bundles the stores the forbidden-error component uses: global for support clicks, application
 * for logout, navigation for back presses.
 */
package ru.brirolor.extern.store.forbiddenError.decompose

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.store.global.GlobalStore

class ForbiddenErrorDependencies(
    val store: GlobalStore,
    val applicationStore: ApplicationStore,
    val navigationStore: NavigationStore,
)
