/*
 * Implements the forbidden-error screen component by forwarding user commands to stores. logout
 * sends ApplicationAction.Logout to the application store, and navigateSupport sends ClickSupport
 * to the global store. Construction routes back presses to the navigation store.
 */
package ru.brirolor.extern.store.forbiddenError.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.store.forbiddenError.ForbiddenErrorAction

class DefaultForbiddenErrorComponent(
    context: DefaultComponentContext,
    override val isNoBillingAccess: Boolean,
    private val dependencies: ForbiddenErrorDependencies,
) : ForbiddenErrorComponent, ComponentContext by context {

    init {
        context.backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    override fun logout() {
        dependencies.applicationStore.proceed(ApplicationAction.Logout)
    }

    override fun navigateSupport() {
        dependencies.store.proceed(ForbiddenErrorAction.ClickSupport)
    }
}
