// Stand-in for toothpick-smoothie's lifecycle extension (not served here): closes the scope when its owner is destroyed.
package toothpick.smoothie.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import toothpick.Scope
import toothpick.Toothpick

fun Scope.closeOnDestroy(owner: LifecycleOwner): Scope = apply {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            Toothpick.closeScope(name)
        }
    })
}
