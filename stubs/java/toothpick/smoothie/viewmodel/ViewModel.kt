// Stand-in for toothpick-smoothie's view-model extension (not served here): closes the scope when the owner's
// view models are cleared, so the scope outlives configuration changes.
package toothpick.smoothie.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import toothpick.Scope
import toothpick.Toothpick

class ScopeClosingViewModel : ViewModel() {

    var scopeName: Any? = null

    override fun onCleared() {
        scopeName?.let(Toothpick::closeScope)
    }
}

fun Scope.closeOnViewModelCleared(owner: ViewModelStoreOwner): Scope = apply {
    ViewModelProvider(owner)["toothpick_scope_$name", ScopeClosingViewModel::class.java].scopeName = name
}
