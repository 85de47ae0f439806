/*
 * Groups six collaborators into one holder whose read-only properties are set once at
 * construction: a MessageState messenger, an error handler, the account store, application and
 * navigation stores, and an aggregate builder.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accounts

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.feature.account.AccountAggregateBuilder
import ru.brirolor.extern.feature.account.domain.store.AccountStore
import ru.brirolor.extern.feature.application.ApplicationStore

/**
 * Internal visibility keeps this holder usable only inside its own module.
 */
internal class AccountsDependencies(
    val messenger: Messenger<MessageState>,
    val dataErrorHandler: DataErrorHandler,
    val store: AccountStore,
    val applicationStore: ApplicationStore,
    val navigationStore: NavigationStore,
    val accountAggregateBuilder: AccountAggregateBuilder,
)
