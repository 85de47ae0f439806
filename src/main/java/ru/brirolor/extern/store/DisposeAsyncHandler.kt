/*
 * AsyncHandler subtype with no added members, implemented by DefaultDisposeAsyncHandler.
 */
package ru.brirolor.extern.store

interface DisposeAsyncHandler : AsyncHandler
