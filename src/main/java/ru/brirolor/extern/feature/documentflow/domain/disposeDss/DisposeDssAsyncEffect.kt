/*
 * A core effect whose Dispose case makes DefaultDisposeDssAsyncHandler restart DSS collection.
 */
package ru.brirolor.extern.feature.documentflow.domain.disposeDss

import ru.brirolor.extern.common.shared.store.CoreEffect

internal sealed class DisposeDssAsyncEffect : CoreEffect {

    object Dispose : DisposeDssAsyncEffect()
}
