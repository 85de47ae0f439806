/*
 * Base for Essenty InstanceKeeper instances that own one coroutine scope; the final onDestroy
 * cancels it, ending every coroutine launched there.
 */
package ru.brirolor.extern.common.shared.store.coroutines

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class CoroutineFeature : InstanceKeeper.Instance {
  val coroutineScope: CoroutineScope = mainCoroutineScope()

  final override fun onDestroy() {
    coroutineScope.cancel()
  }
}
