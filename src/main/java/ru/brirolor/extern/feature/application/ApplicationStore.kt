package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore

/**
 * Stateful counterpart of ApplicationCoreStore, carrying ApplicationState alongside actions.
 */
internal interface ApplicationStore : CoroutineStatefulStore<ApplicationAction, ApplicationState>
