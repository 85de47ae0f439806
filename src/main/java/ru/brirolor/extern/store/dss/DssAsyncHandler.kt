/*
 * Marker interface narrowing AsyncHandler to the DSS store, visible only inside its module.
 */
package ru.brirolor.extern.store.dss

import ru.brirolor.extern.store.AsyncHandler

internal interface DssAsyncHandler : AsyncHandler
