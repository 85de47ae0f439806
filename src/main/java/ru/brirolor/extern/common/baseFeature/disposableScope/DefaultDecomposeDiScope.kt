/*
 * Opens a Toothpick child scope under parentScope at construction, named by objectScopeName.
 */
package ru.brirolor.extern.common.baseFeature.disposableScope

import ru.brirolor.extern.common.baseFeature.extensions.objectScopeName
import toothpick.Scope

class DefaultDecomposeDiScope(parentScope: Scope) {
    /**
     * DecomposeDiScopeDestroyCallbacks closes this scope later through this name.
     */
    val scope: Scope = parentScope.openSubScope(objectScopeName)
}
