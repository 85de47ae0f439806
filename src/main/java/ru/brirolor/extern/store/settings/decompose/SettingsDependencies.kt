/*
 * Bundles the services the settings feature uses: messaging, data error handling, account
 * aggregation, the settings async handler, and the global, application and navigation stores.
 */
package ru.brirolor.extern.store.settings.decompose

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.feature.account.AccountAggregateBuilder
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.settings.SettingsAsyncHandler

/**
 * Plain holder with public vals and no logic; every argument is required, since none has a
 * default.
 */
class SettingsDependencies(
  val messenger: Messenger<MessageState>,
  val dataErrorHandler: DataErrorHandler,
  val accountAggregateBuilder: AccountAggregateBuilder,
  val settingsAsyncHandler: SettingsAsyncHandler,
  val store: GlobalStore,
  val applicationStore: ApplicationStore,
  val navigationStore: NavigationStore,
)
