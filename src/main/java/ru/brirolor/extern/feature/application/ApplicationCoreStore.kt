/*
 * Store view taking ApplicationAction, through which the async handler reads core effects.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore

interface ApplicationCoreStore : CoroutineCoreStore<ApplicationAction>
