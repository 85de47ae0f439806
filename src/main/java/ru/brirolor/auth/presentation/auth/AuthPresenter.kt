/*
 * Holds the configured set of auth modes and the optional help callback, which AuthFragment reads
 * to decide what to show.
 */
package ru.brirolor.auth.presentation.auth

import moxy.InjectViewState
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.presentation.base.BasePresenter

@InjectViewState
internal class AuthPresenter(val modes: Set<AuthMode>, val helpCallback: AuthHelpCallback?) :
    BasePresenter<AuthView>()
