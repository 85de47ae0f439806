/*
 * Marker interface that adds no members to AsyncHandler and gives the document flow its own
 * handler type.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.store.AsyncHandler

interface DocumentFlowAsyncHandler : AsyncHandler
