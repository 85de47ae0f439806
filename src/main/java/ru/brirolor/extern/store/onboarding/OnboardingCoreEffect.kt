/*
 * Onboarding effects published through the global store, one for each click answer.
 */
package ru.brirolor.extern.store.onboarding

import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class OnboardingCoreEffect : CoreEffect {
    /**
     * This is declared on the base class so a handler can read the type without checking the
     * subclass.
     */
    abstract val onboardingType: OnboardingType
    data class ClickPositive(override val onboardingType: OnboardingType) : OnboardingCoreEffect()
    data class ClickNegative(override val onboardingType: OnboardingType) : OnboardingCoreEffect()
}
