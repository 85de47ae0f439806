package ru.brirolor.extern.common.baseFeature.disposableScope

import com.arkivanov.essenty.lifecycle.LifecycleOwner

/**
 * The same scopes, with the owner passed as an argument.
 */
fun disposableScope(lifecycleOwner: LifecycleOwner): DefaultDisposableScope = lifecycleOwner.disposableScope()

fun cancelableCoroutineScope(lifecycleOwner: LifecycleOwner): DefaultCancelableCoroutineScope =
    lifecycleOwner.cancelableCoroutineScope()
