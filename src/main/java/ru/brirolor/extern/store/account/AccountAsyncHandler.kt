/*
 * Marker interface that ties account async work to AsyncHandler; it adds no members.
 */
package ru.brirolor.extern.store.account

import ru.brirolor.extern.common.shared.store.AsyncHandler

interface AccountAsyncHandler : AsyncHandler
