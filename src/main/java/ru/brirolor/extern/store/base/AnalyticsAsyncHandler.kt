/*
 * Adds no members to AsyncHandler and only names the analytics handler type.
 */
package ru.brirolor.extern.store.base

import ru.brirolor.extern.store.AsyncHandler

interface AnalyticsAsyncHandler : AsyncHandler
