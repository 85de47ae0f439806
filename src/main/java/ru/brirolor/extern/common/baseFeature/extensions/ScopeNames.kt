package ru.brirolor.extern.common.baseFeature.extensions

import toothpick.Scope
import toothpick.config.Module

/**
 * [installModule] with the scope passed as an argument.
 */
fun installModule(scope: Scope, binder: Module.() -> Unit) = scope.installModule(binder)

/**
 * The scope name of target, as [objectScopeName] gives it.
 */
fun objectScopeName(target: Any): String = target.objectScopeName
