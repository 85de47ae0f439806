/*
 * Marker interface giving the options store a coroutine-based async handler type.
 */
package ru.brirolor.extern.store.options

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface OptionsAsyncHandler : CoroutineAsyncHandler
