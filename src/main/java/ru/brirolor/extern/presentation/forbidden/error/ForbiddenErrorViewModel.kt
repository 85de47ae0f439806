/*
 * Exposes a Router publicly and keeps a ChatManager and GlobalStore privately; it adds no state or
 * behavior beyond BaseViewModel.
 */
package ru.brirolor.extern.presentation.forbidden.error

import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.store.global.GlobalStore
import com.github.terrakok.cicerone.Router

class ForbiddenErrorViewModel(
        val router: Router,
        private val chatManager: ChatManager,
        private val store: GlobalStore,
) : BaseViewModel() {

}
