/*
 * Marker type for the handler that runs organization load effects.
 */
package ru.brirolor.extern.store.organization

import ru.brirolor.extern.store.AsyncHandler

interface OrganizationAsyncHandler : AsyncHandler
