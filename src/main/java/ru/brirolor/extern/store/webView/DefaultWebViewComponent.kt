/*
 * Backs a web-view screen: it holds the URL to load and routes both back presses and link openings
 * to the navigation store from its dependencies.
 */
package ru.brirolor.extern.store.webView

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.back
import ru.brirolor.extern.presentation.Screens

class DefaultWebViewComponent(
    context: DefaultComponentContext,
    argumentLoadingUrl: String,
    private val dependencies: WebViewDependencies,
) : WebViewComponent, ComponentContext by context {

    init {
        // Registering in init sends system back gestures through the same store back() call as
        // onBackClicked, so both paths reach the store the same way.
        context.backHandler.register(BackCallback { dependencies.navigationStore.back() })
    }

    override val loadingUrl: String = argumentLoadingUrl

    override fun onBackClicked() {
        dependencies.navigationStore.back()
    }

    override fun openUrl(url: String) {
        // Links are not loaded in place; each URL is wrapped by Screens.externalUrl into an
        // OpenActivity action for a separate screen.
        dependencies.navigationStore.proceed(
            DefaultNavigationAction.OpenActivity(Screens.externalUrl(url))
        )
    }

}
