/*
 * Bundles an EnvironmentInfoProvider and an AuthManager as public read-only properties, with no
 * behavior of its own.
 */
package ru.brirolor.extern.store.feedback

import ru.brirolor.auth.AuthManager
import ru.brirolor.components.environment.EnvironmentInfoProvider

class FeedbackApiBuilder(val environmentInfoProvider: EnvironmentInfoProvider, val authManager: AuthManager)
