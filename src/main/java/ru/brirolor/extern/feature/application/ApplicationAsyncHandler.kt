/*
 * Coroutine async handler type for the application feature; adds no members.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface ApplicationAsyncHandler : CoroutineAsyncHandler
