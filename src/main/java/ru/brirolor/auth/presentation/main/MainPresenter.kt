/*
 * Listens on the shared AuthEventDispatcher subject from the first view attach until the presenter
 * is destroyed. It moves each event to the main thread and passes AuthorizationSuccess, together
 * with the app callback, to the view.
 */
package ru.brirolor.auth.presentation.main

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.presentation.base.BasePresenter

/** Hands a confirmed sign-in from any screen to the app's AuthCallback. */
@InjectViewState
internal class MainPresenter(
    private val authEventDispatcher: AuthEventDispatcher,
    private val authCallback: AuthCallback,
) : BasePresenter<MainView>() {

    /**
     * Moxy calls this once per presenter, so there is one subscription for the presenter's whole
     * life; BasePresenter disposes it in onDestroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        authEventDispatcher.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    AuthEvent.AuthorizationSuccess -> viewState.onAuthorizationSuccess(authCallback)
                }
            }
            .disposeLater()
    }
}
