/*
 * Marks the main-screen async handler as a CoroutineAsyncHandler, and DefaultMainAsyncHandler
 * implements it.
 */
package ru.brirolor.extern.store.main

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface MainAsyncHandler : CoroutineAsyncHandler
