/*
 * Two effects, each telling DefaultDisposeAsyncHandler which handler to resubscribe.
 */
package ru.brirolor.extern.store

sealed class DisposeCoreEffect : CoreEffect {
    object DocumentFlowListDispose : DisposeCoreEffect()
    object DisposeDssAsyncHandler : DisposeCoreEffect()
}
