/*
 * Marker type that plugs the DSS request effect handler into the AsyncHandler contract.
 */
package ru.brirolor.extern.store.dssRequest

import ru.brirolor.extern.store.AsyncHandler

interface DssCertificateRequestAsyncHandler : AsyncHandler
