package ru.brirolor.extern.common.baseFeature.extensions

import toothpick.Scope
import toothpick.config.Module

/**
 * Builds an anonymous module, configures it with binder, and installs it into this scope.
 */
fun Scope.installModule(binder: Module.() -> Unit) {
    installModules(
        object : Module() {}.apply(binder)
    )
}

/**
 * A scope name unique to this object while it lives: its class and identity.
 */
val Any.objectScopeName: String
    get() = "${javaClass.name}@${Integer.toHexString(System.identityHashCode(this))}"

fun Any.objectScopeName(): String = objectScopeName
