/*
 * Toothpick module that binds AccountAsyncHandler to DefaultAccountAsyncHandler, so injecting the
 * interface yields that class.
 */
package ru.brirolor.extern.feature.account.di

import ru.brirolor.extern.feature.account.domain.AccountAsyncHandler
import ru.brirolor.extern.feature.account.domain.DefaultAccountAsyncHandler
import toothpick.config.Module
import toothpick.ktp.extension.bind

class FeatureAccountModule : Module() {
    init {
        bind<AccountAsyncHandler>().toClass<DefaultAccountAsyncHandler>()
    }
}
