/*
 * Bundles the span decorator, resource provider, router and store; the action callables here read
 * their router or store from it.
 */
package ru.brirolor.extern.presentation.documentflow

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.presentation.common.ResourceSpannableDecorator
import ru.brirolor.extern.store.Store
import com.github.terrakok.cicerone.Router

class ResponseButtonVMFactory(
    val resourceSpannableDecorator: ResourceSpannableDecorator,
    val resourceProvider: ResourceProvider,
    val router: Router,
    val store: Store
)
