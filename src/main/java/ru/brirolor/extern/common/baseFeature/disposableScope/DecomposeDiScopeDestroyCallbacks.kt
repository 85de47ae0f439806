/*
 * A lifecycle callback that closes the Toothpick scope of a DefaultDecomposeDiScope, by its name,
 * when the lifecycle is destroyed.
 */
package ru.brirolor.extern.common.baseFeature.disposableScope

import com.arkivanov.essenty.lifecycle.Lifecycle

import toothpick.ktp.KTP

class DecomposeDiScopeDestroyCallbacks(
    private val decomposeScope: DefaultDecomposeDiScope
) : Lifecycle.Callbacks {
    override fun onDestroy() {
        KTP.closeScope(decomposeScope.scope.name)
    }
}
