/*
 * Declares the analytics async handler as a kind of AsyncHandler, adding no members.
 */
package ru.brirolor.extern.analytics.domain

import ru.brirolor.extern.common.shared.store.AsyncHandler

interface AnalyticsAsyncHandler : AsyncHandler
