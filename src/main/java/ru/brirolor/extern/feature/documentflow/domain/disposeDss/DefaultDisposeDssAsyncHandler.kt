/*
 * Restarts the collection of the DSS handler's effects on demand. At construction, the flow from
 * dssAsyncHandler is launched in a scope from mainCoroutineScope. Each Dispose effect from the
 * store cancels that scope, replaces it with a new one and launches the same flow again.
 */
package ru.brirolor.extern.feature.documentflow.domain.disposeDss

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn

import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope
import ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler.DssAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

internal class DefaultDisposeDssAsyncHandler(
    private val store: DocumentFlowCoreStore,
    dssAsyncHandler: DssAsyncHandler
) : DisposeDssAsyncHandler {

    /**
     * This is a var because Dispose swaps it out, and a cancelled scope cannot launch new
     * coroutines.
     */
    private var coroutineScope = mainCoroutineScope()

    /**
     * The same Flow object is launched again in each new scope.
     */
    private val dssAsyncHandlerDisposable: Flow<Unit> = dssAsyncHandler.observeStoreEffects()

    init {
        dssAsyncHandlerDisposable.launchIn(coroutineScope)
    }

    override fun observeStoreEffects(): Flow<Unit> = store.observeCoreEffect().filterIsInstance<DisposeDssAsyncEffect>().mapEffects {
        when (it) {
            DisposeDssAsyncEffect.Dispose -> {
                // Cancelling stops the current collection and any other coroutine running in this
                // scope.
                coroutineScope.cancel()
                coroutineScope = mainCoroutineScope()
                dssAsyncHandlerDisposable.launchIn(coroutineScope)
            }
        }
    }
}
