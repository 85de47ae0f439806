/*
 * Groups the global store and the onboarding async handler that the onboarding component uses.
 */
package ru.brirolor.extern.store.onboarding.decompose

import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.onboarding.OnboardingAsyncHandler

class OnboardingDependencies(
    val store: GlobalStore,
    val asyncHandler: OnboardingAsyncHandler,
)
