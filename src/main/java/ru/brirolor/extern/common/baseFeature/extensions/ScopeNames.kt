package ru.brirolor.extern.common.baseFeature.extensions

/**
 * The scope name of target, as [objectScopeName] gives it.
 */
fun objectScopeName(target: Any): String = target.objectScopeName
