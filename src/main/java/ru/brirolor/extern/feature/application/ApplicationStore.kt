/*
 * Stateful coroutine store pairing ApplicationAction with ApplicationState; declares nothing else.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore

interface ApplicationStore : CoroutineStatefulStore<ApplicationAction, ApplicationState>
