/*
 * Holds the navigation store that the default web-view component sends its actions to.
 */
package ru.brirolor.extern.store.webView

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

class WebViewDependencies(
    val navigationStore: NavigationStore
)
