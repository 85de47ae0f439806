/*
 * Marker type for the application's asynchronous effect handler; declares no members of its own.
 */
package ru.brirolor.extern.store.application

import ru.brirolor.extern.common.shared.store.AsyncHandler

interface ApplicationAsyncHandler : AsyncHandler
