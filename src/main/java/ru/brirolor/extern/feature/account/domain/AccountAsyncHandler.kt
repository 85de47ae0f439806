/*
 * Marker type for the account feature's coroutine async handler, bound in FeatureAccountModule.
 */
package ru.brirolor.extern.feature.account.domain

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface AccountAsyncHandler : CoroutineAsyncHandler
