package ru.brirolor.extern.common.baseFeature.disposableScope

import toothpick.Scope

class DefaultDecomposeDiScope(parentScope: Scope) {
    val scope: Scope = parentScope.openSubScope(objectScopeName)
}
