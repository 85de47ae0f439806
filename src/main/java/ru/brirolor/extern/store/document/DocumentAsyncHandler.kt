/*
 * Interface that adds no members, typing the document async handler.
 */
package ru.brirolor.extern.store.document

import ru.brirolor.extern.store.AsyncHandler

interface DocumentAsyncHandler : AsyncHandler
