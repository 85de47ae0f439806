/*
 * Contract for the onboarding effect handler; it adds nothing to CoroutineAsyncHandler.
 */
package ru.brirolor.extern.store.onboarding

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface OnboardingAsyncHandler : CoroutineAsyncHandler
