/*
 * Groups the collaborators an accounts component needs into one object: messaging, data error
 * handling, the global, application and navigation stores, the aggregate builder and the async
 * effect handler.
 */
package ru.brirolor.extern.store.account.decompose

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.coordinator.AccountAggregateBuilder
import ru.brirolor.extern.store.account.AccountAsyncHandler
import ru.brirolor.extern.store.application.ApplicationStore
import ru.brirolor.extern.store.global.GlobalStore

class AccountsDependencies(
    val messenger: Messenger<MessageState>,
    val dataErrorHandler: DataErrorHandler,
    val store: GlobalStore,
    val applicationStore: ApplicationStore,
    val navigationStore: NavigationStore,
    val accountAggregateBuilder: AccountAggregateBuilder,
    val accountAsyncHandler: AccountAsyncHandler
)
